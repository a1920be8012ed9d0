/*
 * Passes each constructor's arguments straight to JScrollPane and adds no behaviour of its own;
 * ImageScrollPanel uses the single-view constructor to host the ScrollablePicture together with
 * its rulers and corner pieces.
 */
package com.branono.ui.imagepanel;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * JScrollPane that hosts the picture to be cropped.
 */
public class CroppingScrollPane extends JScrollPane 
{
	private static final long serialVersionUID = 4412418187416138789L;

	/**
	 * Constructor.
	 * 
	 * @param view {@link Component}.
	 * @param vsbPolicy
	 * @param hsbPolicy
	 */
	public CroppingScrollPane(Component view, int vsbPolicy, int hsbPolicy) 
	{
		super(view, vsbPolicy, hsbPolicy);
	}

	public CroppingScrollPane(Component view) 
	{
		super(view);
	}

	public CroppingScrollPane(int vsbPolicy, int hsbPolicy) 
	{
		super(vsbPolicy, hsbPolicy);
	}
}
