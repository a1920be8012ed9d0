package com.melnetix.core;

/**
 * Checked exception raised when the native bridge cannot be loaded.
 */
public class MelneTixException extends Exception {

	private static final long serialVersionUID = -3150921817563327784L;

	/**
	 * Constructs a <code>MelneTixException</code> wrapping its cause.
	 * 
	 * @param cause
	 */
	public MelneTixException(Throwable cause) {
		super(cause);
	}
}
