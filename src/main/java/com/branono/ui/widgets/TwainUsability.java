package com.branono.ui.widgets;

import java.awt.Dimension;

import javax.swing.ImageIcon;

/**
 * 
 * UI element that can be shown as text, as an image, or as both.
 * 
 */
public interface TwainUsability {

	/**
	 * Common imageIcon sizes:
	 */
	public static Dimension small_button = new Dimension(16, 16);
	public static Dimension medium_button = new Dimension(32, 32);

	public void showAsText();

	public void showAsImage();

	/**
	 * 
	 * Get an image for the usability element.
	 * 
	 */
	public javax.swing.ImageIcon getUsabiltyImage();

	/**
	 * 
	 * Get some text associated with the usability element.
	 * 
	 */
	public String getUsabiltyText();

	/**
	 * 
	 * Draws both an image and text.
	 * 
	 */
	public void showAsImageText();
}
