package com.norlevel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class ImageUtilsTest {

	@Test
	void flipsAndCropsMovePixels() {
		BufferedImage src = new BufferedImage(10, 6, BufferedImage.TYPE_INT_RGB);
		src.setRGB(1, 2, 0xff123456);
		assertEquals(0xff123456, ImageUtils.flipHorizontally(src).getRGB(8, 2));
		assertEquals(0xff123456, ImageUtils.flipVertically(src).getRGB(1, 3));
		BufferedImage crop = ImageUtils.crop(src, 4, 1, 2, 5);
		assertEquals(4, crop.getWidth());
		assertEquals(4, crop.getHeight());
		assertEquals(0xff123456, crop.getRGB(0, 0));
	}
}
