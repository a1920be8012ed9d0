/*
 * Tests ScrollablePicture's drag selection, cropping, empty state and scroll steps. It sends
 * synthetic mouse events and calls the methods directly, without putting the picture on screen.
 * The drag helper sends a left-button press and then one drag event.
 */
package com.branono.ui.imagepanel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branono.core.RegionOfInterest;

import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

import org.junit.jupiter.api.Test;

class ScrollablePictureTest {

	private void drag(ScrollablePicture picture, int x1, int y1, int x2, int y2) {
		picture.dispatchEvent(new MouseEvent(picture, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x1, y1, 1, false, MouseEvent.BUTTON1));
		picture.dispatchEvent(new MouseEvent(picture, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, x2, y2, 1, false, MouseEvent.BUTTON1));
	}

	private Image shown(ScrollablePicture picture) {
		return ((ImageIcon) picture.getIcon()).getImage();
	}

	@Test
	void dragGivesTheRegionAndCropSelfCutsIt() {
		BufferedImage bi = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
		bi.setRGB(10, 30, 0xff00ff00);
		ScrollablePicture picture = new ScrollablePicture(bi, 1);
		picture.setSize(picture.getPreferredSize());
		drag(picture, 40, 30, 10, 20);
		picture.paintComponent(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB).createGraphics());
		RegionOfInterest roi = picture.getRegionOfInterest();
		// Dragging from (40, 30) back to (10, 20) gives left 10 and top 20. With inclusive corners
		// the width is 40-10+1 = 31 and the height 30-20+1 = 11.
		assertEquals(10f, roi.getLeft());
		assertEquals(20f, roi.getTop());
		assertEquals(31f, roi.getWidth());
		assertEquals(11f, roi.getHeight());

		drag(picture, 10, 30, 12, 31);
		// From (10, 30) to (12, 31) cuts 3 by 2 pixels, with the green pixel at the top-left.
		assertTrue(picture.cropSelf());
		BufferedImage cropped = (BufferedImage) shown(picture);
		assertEquals(3, cropped.getWidth());
		assertEquals(2, cropped.getHeight());
		assertEquals(0xff00ff00, cropped.getRGB(0, 0));

		// the selection is cleared: a second crop changes nothing
		assertTrue(picture.cropSelf());
		assertSame(cropped, shown(picture));

		// a selection past the edge keeps the image
		drag(picture, 1, 1, 30, 30);
		// The image is now only 3 by 2, so a drag to (30, 30) runs past its edge; cropSelf returns
		// false and keeps the same image object.
		assertFalse(picture.cropSelf());
		assertSame(cropped, shown(picture));
	}

	@Test
	void aMissingPictureShowsItsMessage() {
		ScrollablePicture picture = new ScrollablePicture(null, 1);
		// Made with a null image, the picture shows a text message and no icon.
		assertEquals("No picture found.", picture.getText());
		assertNull(picture.getIcon());
	}

	@Test
	void scrollingStepsToTheIncrement() {
		ScrollablePicture picture = new ScrollablePicture(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB), 1);
		picture.setMaxUnitIncrement(24);
		Rectangle view = new Rectangle(50, 48, 300, 200);
		// Unit steps align to multiples of 24. x is 50, 2 past 48, so moving left takes 2 and
		// moving right 22; y is 48, already aligned, so both directions take a full 24.
		assertEquals(2, picture.getScrollableUnitIncrement(view, SwingConstants.HORIZONTAL, -1));
		assertEquals(22, picture.getScrollableUnitIncrement(view, SwingConstants.HORIZONTAL, 1));
		assertEquals(24, picture.getScrollableUnitIncrement(view, SwingConstants.VERTICAL, -1));
		assertEquals(24, picture.getScrollableUnitIncrement(view, SwingConstants.VERTICAL, 1));
		// A block step is the visible extent less one increment: 300 - 24 = 276 across and 200 -
		// 24 = 176 down.
		assertEquals(276, picture.getScrollableBlockIncrement(view, SwingConstants.HORIZONTAL, 1));
		assertEquals(176, picture.getScrollableBlockIncrement(view, SwingConstants.VERTICAL, -1));
	}
}
