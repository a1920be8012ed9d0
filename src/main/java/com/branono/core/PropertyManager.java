package com.branono.core;

import com.branono.ui.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Reads the library's texts and settings from properties files on the classpath, each file once.
 */
public class PropertyManager {

	private static final Logger LOGGER = Logger.getLogger(PropertyManager.class.getName());
	private static final PropertyManager INSTANCE = new PropertyManager();

	private final Map<String, Properties> files = new HashMap<>();

	private PropertyManager() {
	}

	/**
	 * Returns the shared instance.
	 * 
	 * @return PropertyManager
	 */
	public static PropertyManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns a value of the library's settings file.
	 * 
	 * @param key
	 * @return the value, or null for an unknown key
	 */
	public String getValue(String key) {
		return getValue(Constants.tcfn, key);
	}

	/**
	 * Returns a value of the named properties file.
	 * 
	 * @param file	the file's path on the classpath
	 * @param key
	 * @return the value, or null for an unknown key
	 */
	public synchronized String getValue(String file, String key) {
		Properties properties = files.get(file);
		if (properties == null) {
			properties = new Properties();
			try (InputStream in = PropertyManager.class.getClassLoader().getResourceAsStream(file)) {
				if (in != null) {
					properties.load(in);
				} else {
					LOGGER.warning("Properties file not found : " + file);
				}
			} catch (IOException e) {
				LOGGER.warning("Properties file not read : " + file + " " + e.getMessage());
			}
			files.put(file, properties);
		}
		return properties.getProperty(key);
	}
}
