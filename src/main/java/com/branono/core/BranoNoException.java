package com.branono.core;

/**
 * Checked exception raised by the library, such as when an image cannot be loaded.
 */
public class BranoNoException extends Exception {

	private static final long serialVersionUID = 2196517460314735851L;

	/**
	 * Constructs a <code>BranoNoException</code> with a message.
	 * 
	 * @param message
	 */
	public BranoNoException(String message) {
		super(message);
	}
}
