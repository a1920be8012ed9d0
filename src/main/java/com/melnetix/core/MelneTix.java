package com.melnetix.core;

import com.melnetix.util.DllLoader;

import java.util.logging.Logger;

/**
 * An image engine that lists its sources through the native bridge, which DllLoader loads.
 */
public abstract class MelneTix {

	private static final Logger LOGGER = Logger.getLogger(MelneTix.class.getName());

	/**
	 * Whether the bridge was loaded, decided by the first load and kept for later calls.
	 */
	private static Boolean bridgeLoaded;

	/**
	 * Loads the native bridge, once, and says whether it is loaded.
	 * 
	 * @return boolean
	 */
	public boolean isEngineAvailble() {
		synchronized (MelneTix.class) {
			if (bridgeLoaded == null) {
				try {
					DllLoader.initLib();
					bridgeLoaded = Boolean.TRUE;
				} catch (MelneTixException e) {
					LOGGER.warning("Native bridge not loaded : " + e.getMessage());
					bridgeLoaded = Boolean.FALSE;
				}
			}
			return bridgeLoaded;
		}
	}

	/**
	 * Returns the names of the engine's sources.
	 * 
	 * @return the source names
	 */
	public abstract String[] getAvailableSources();
}
