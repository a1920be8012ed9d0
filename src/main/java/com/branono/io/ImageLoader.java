package com.branono.io;

import com.branono.core.BranoNoException;

import java.awt.image.BufferedImage;

/**
 * This an abstract interface to load The TWAIN scan from a File Object
 */
public interface ImageLoader {
	
	/**
	 * Load a BufferedImage from the given Object.
	 * 
	 * @param source
	 * @return the loaded image
	 * @throws BranoNoException
	 */
	BufferedImage load(Object source) throws BranoNoException;

}
