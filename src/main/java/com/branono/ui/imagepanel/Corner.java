/*
 * Fills the whole component with UiUtils.ORANGE on every paint, so it works as a solid filler for
 * scroll pane corners next to the orange rulers.
 */
package com.branono.ui.imagepanel;

import com.branono.ui.UiUtils;

import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Corner provides an UpperLeft, UpperRight, or LowerLeft icon for the
 * ScrollPane.
 */
public class Corner extends JComponent {
	private static final long serialVersionUID = 5949051258860954439L;

	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(UiUtils.ORANGE);
		g.fillRect(0, 0, getWidth(), getHeight());
	}
}
