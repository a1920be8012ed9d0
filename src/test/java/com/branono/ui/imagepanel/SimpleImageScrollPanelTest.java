/*
 * Checks that the panel shows a given image in a label inside its scroll pane and returns it, and
 * that clearing the image swaps in a 1024 by 960 blank icon.
 */
package com.branono.ui.imagepanel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

import org.junit.jupiter.api.Test;

class SimpleImageScrollPanelTest {

	@Test
	void showsTheGivenImageOrTheBlankOne() {
		BufferedImage bi = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
		SimpleImageScrollPanel panel = new SimpleImageScrollPanel(bi);
		// The label is the view of the scroll pane, which is the panel's first child.
		JLabel label = (JLabel) ((JScrollPane) panel.getComponent(0)).getViewport().getView();
		assertSame(bi, ((ImageIcon) label.getIcon()).getImage());
		assertSame(bi, panel.getBufferedImage());

		panel.setBufferedImage(null);
		assertNull(panel.getBufferedImage());
		assertEquals(1024, label.getIcon().getIconWidth());
		assertEquals(960, label.getIcon().getIconHeight());
	}
}
