package com.melnetix.core;

/**
 * One source of an image engine, known by its name.
 */
public class JImageSourceInfo {

	private final String sourceName;

	/**
	 * Constructs a <code>JImageSourceInfo</code> for the named source.
	 * 
	 * @param sourceName
	 */
	public JImageSourceInfo(String sourceName) {
		this.sourceName = sourceName;
	}

	/**
	 * Returns the source's name.
	 * 
	 * @return String
	 */
	public String getSourceName() {
		return sourceName;
	}
}
