package com.melnetix.directshow;

import com.melnetix.core.MelneTix;

/**
 * The DirectShow engine: lists the video capture devices through the native bridge.
 */
public class DirectShowConnect extends MelneTix {

	/**
	 * Returns the names of the capture devices; a method of the native bridge.
	 * 
	 * @return the device names
	 */
	@Override
	public native String[] getAvailableSources();
}
