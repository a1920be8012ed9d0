package com.branono.core;

import com.melnetix.core.MelneTix;

/**
 * The TWAIN engine: lists the TWAIN data sources through the native bridge.
 */
public class BranoNo extends MelneTix {

	/**
	 * Returns the names of the TWAIN data sources; a method of the native bridge.
	 * 
	 * @return the source names
	 */
	@Override
	public native String[] getAvailableSources();
}
