package com.melnetix.directshow;

import com.melnetix.core.JImageSourceInfo;

/**
 * A DirectShow capture device.
 */
public class DirectShowEngineType extends JImageSourceInfo {

	/**
	 * Constructs a <code>DirectShowEngineType</code> for the named device.
	 * 
	 * @param sourceName
	 */
	public DirectShowEngineType(String sourceName) {
		super(sourceName);
	}
}
