/*
 * Tests ImageUtils by where pixels land rather than by comparing whole pictures. randomImage
 * builds a repeatable opaque noise image, and assertMoved walks every source pixel, asks a Mapping
 * where it should go and compares colours there. The rotation, flip and crop tests each give their
 * own Mapping. The conversion and clipboard tests compare whole pixel arrays, and the scaling test
 * samples chosen spots.
 */
package com.branono.image;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class ImageUtilsTest {

	static BufferedImage randomImage(int w, int h) {
		BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		// Seeding from the size, for example 100 by 50 giving 31 * 100 + 50 = 3150, keeps each
		// image the same from run to run, so a failing pixel can be reproduced.
		Random random = new Random(w * 31 + h);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// Setting the alpha byte to 0xff keeps each pixel opaque, so getRGB on this
				// TYPE_INT_RGB image returns exactly the value written.
				bi.setRGB(x, y, random.nextInt() | 0xff000000);
			}
		}
		return bi;
	}

	static int[] pixels(BufferedImage bi) {
		// The scan width equals the image width, so the array holds row after row and
		// assertArrayEquals compares every pixel in order.
		return bi.getRGB(0, 0, bi.getWidth(), bi.getHeight(), null, 0, bi.getWidth());
	}

	/**
	 * Gives the expected destination, as an {x, y} pair, of source pixel (x, y) in a w by h image.
	 */
	interface Mapping {
		int[] to(int x, int y, int w, int h);
	}

	/** Every pixel (x, y) of src lands at mapping.to(x, y) of dst, which has the given size. */
	static void assertMoved(BufferedImage src, BufferedImage dst, int dw, int dh, Mapping mapping) {
		assertEquals(dw + "x" + dh, dst.getWidth() + "x" + dst.getHeight());
		int w = src.getWidth(), h = src.getHeight();
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int[] p = mapping.to(x, y, w, h);
				assertEquals(src.getRGB(x, y), dst.getRGB(p[0], p[1]), "pixel " + x + "," + y);
			}
		}
	}

	@Test
	void quarterTurnsSwapOrKeepTheSizeAndMoveEveryPixel() {
		// The sizes are non-square, so a swapped width and height shows, and odd-sized, so a
		// one-pixel shift shows.
		for (int[] size : new int[][] { { 100, 50 }, { 37, 91 }, { 40, 40 } }) {
			BufferedImage src = randomImage(size[0], size[1]);
			int w = size[0], h = size[1];
			// A quarter turn gives an h by w result with (x, y) at (h-1-y, x). For 100 by 50, the
			// top-left pixel (0, 0) lands at (49, 0), the new top-right corner.
			assertMoved(src, ImageUtils.rotate90(src), h, w, (x, y, sw, sh) -> new int[] { sh - 1 - y, x });
			assertMoved(src, ImageUtils.rotate180(src), w, h, (x, y, sw, sh) -> new int[] { sw - 1 - x, sh - 1 - y });
			assertMoved(src, ImageUtils.rotate270(src), h, w, (x, y, sw, sh) -> new int[] { y, sw - 1 - x });
			assertMoved(src, ImageUtils.rotate360(src), w, h, (x, y, sw, sh) -> new int[] { x, y });
		}
	}

	@Test
	void flipsMirrorEveryPixel() {
		// Both sides are odd, so the middle column 6 and middle row 3 must map onto themselves.
		BufferedImage src = randomImage(13, 7);
		assertMoved(src, ImageUtils.flipVertically(src), 13, 7, (x, y, w, h) -> new int[] { x, h - 1 - y });
		assertMoved(src, ImageUtils.flipHorizontally(src), 13, 7, (x, y, w, h) -> new int[] { w - 1 - x, y });
		assertMoved(src, ImageUtils.flipUpsideDown(src), 13, 7, (x, y, w, h) -> new int[] { w - 1 - x, h - 1 - y });
	}

	@Test
	void cropTakesBothCornersInEitherDragDirection() {
		BufferedImage src = randomImage(20, 20);
		// Giving the corners in both orders mimics dragging either way. Corners are inclusive, so
		// x 2..5 and y 3..7 give 4 by 5 each time.
		for (BufferedImage crop : new BufferedImage[] { ImageUtils.crop(src, 2, 5, 3, 7), ImageUtils.crop(src, 5, 2, 7, 3) }) {
			// With an identity mapping on the crop itself, this checks only the 4 by 5 size.
			assertMoved(crop, crop, 4, 5, (x, y, w, h) -> new int[] { x, y });
			assertEquals(src.getRGB(2, 3), crop.getRGB(0, 0));
			assertEquals(src.getRGB(5, 7), crop.getRGB(3, 4));
		}
		assertNull(ImageUtils.crop(src, 4, 4, 6, 6));
		// the right edge is x 19: a region to x 20 is refused, not returned black
		assertNull(ImageUtils.crop(src, 15, 20, 15, 19));
	}

	@Test
	void scalingKeepsTheAspectAndCentresTheImage() {
		// a custom type too, such as ImageIO reads from a 16-bit BMP with alpha
		ColorModel cm = new DirectColorModel(16, 0xf00, 0xf0, 0xf);
		// The DirectColorModel image has type TYPE_CUSTOM, so the scaler must cope with a type it
		// cannot copy.
		for (BufferedImage src : new BufferedImage[] { new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB),
				new BufferedImage(cm, cm.createCompatibleWritableRaster(200, 100), false, null) }) {
			Graphics g = src.getGraphics();
			g.setColor(Color.red);
			g.fillRect(0, 0, 200, 100);
			int background = UIManager.getColor("Panel.background").getRGB();
			BufferedImage scaled = ImageUtils.getScaledBufferedImage(src, 50, 50);
			ImageIcon icon = ImageUtils.getScaledIcon(src, 50, 50);
			assertEquals("200,100", icon.getDescription());
			for (BufferedImage bi : new BufferedImage[] { scaled, (BufferedImage) icon.getImage() }) {
				assertEquals(50, bi.getWidth());
				assertEquals(50, bi.getHeight());
				// 200 by 100 into 50 by 50 scales by min(0.25, 0.5) = 0.25 to 50 by 25, centred
				// 12.5 pixels down. So (25, 25) and the left edge at row 14 are red, and rows 5
				// and 45 are margin.
				assertEquals(Color.red.getRGB(), bi.getRGB(25, 25));
				assertEquals(Color.red.getRGB(), bi.getRGB(0, 14));
				assertEquals(background, bi.getRGB(25, 5));
				assertEquals(background, bi.getRGB(25, 45));
			}
		}
	}

	@Test
	void conversionsKeepThePixels() throws Exception {
		BufferedImage src = randomImage(9, 6);
		// ImageIcon and PNG keep pixels exactly, so all must match; JPEG is lossy, so only its
		// height is checked.
		assertArrayEquals(pixels(src), pixels(ImageUtils.toBufferedImage(new ImageIcon(src))));
		assertArrayEquals(pixels(src), pixels(ImageUtils.byteArrayToBufferdImage(ImageUtils.bufferdImageToByteArrayPng(src))));
		assertEquals(6, ImageUtils.byteArrayToBufferdImage(ImageUtils.bufferdImageToByteArrayJpg(src)).getHeight());
	}

	@Test
	void copyToClipboardPutsTheImageThere() throws Exception {
		BufferedImage src = randomImage(8, 5);
		ImageUtils.copyToClipboard(src, null);
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		// Reading back through the system clipboard needs a desktop session, since a headless
		// toolkit has none.
		Image copied = (Image) clipboard.getData(DataFlavor.imageFlavor);
		assertArrayEquals(pixels(src), pixels(ImageUtils.toBufferedImage(copied)));
	}
}
