/*
 * Checks that flips and crops move a known pixel to the expected place, and that scaling handles
 * an image with no predefined type.
 */
package com.norlevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;

import org.junit.jupiter.api.Test;

class ImageUtilsTest {

	@Test
	void flipsAndCropsMovePixels() {
		BufferedImage src = new BufferedImage(10, 6, BufferedImage.TYPE_INT_RGB);
		src.setRGB(1, 2, 0xff123456);
		// In this 10 by 6 image, x = 1 flips to 10 - 1 - 1 = 8 and y = 2 flips to 6 - 1 - 2 = 3.
		assertEquals(0xff123456, ImageUtils.flipHorizontally(src).getRGB(8, 2));
		assertEquals(0xff123456, ImageUtils.flipVertically(src).getRGB(1, 3));
		// This crop is 4 by 4 and starts at the marked pixel (1, 2).
		BufferedImage crop = ImageUtils.crop(src, 4, 1, 2, 5);
		assertEquals(4, crop.getWidth());
		assertEquals(4, crop.getHeight());
		assertEquals(0xff123456, crop.getRGB(0, 0));
		assertNull(ImageUtils.crop(src, 8, 10, 0, 5));
		// Sixteen-bit pixels with four bits for each colour channel.
		ColorModel cm = new DirectColorModel(16, 0xf00, 0xf0, 0xf);
		BufferedImage custom = new BufferedImage(cm, cm.createCompatibleWritableRaster(10, 6), false, null);
		assertEquals(4, ImageUtils.getScaledBufferedImage(custom, 4, 4).getWidth());
		assertEquals(4, ImageUtils.getScaledIcon(custom, 4, 4).getIconWidth());
	}
}
