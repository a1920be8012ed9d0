package com.branono.core;

import com.melnetix.core.JImageSourceInfo;

/**
 * A TWAIN data source.
 */
public class TwainEngineType extends JImageSourceInfo {

	/**
	 * Constructs a <code>TwainEngineType</code> for the named source.
	 * 
	 * @param sourceName
	 */
	public TwainEngineType(String sourceName) {
		super(sourceName);
	}
}
