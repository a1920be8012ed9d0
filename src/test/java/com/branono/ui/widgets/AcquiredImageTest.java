/*
 * Checks that setImage rebuilds the thumbnail, with each side a twentieth of the image side, or a
 * tenth when that twentieth is under fifty.
 */
package com.branono.ui.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class AcquiredImageTest {

	@Test
	void thumbnailIsATwentiethOrATenthBelowFifty() {
		// 2000/20 = 100 stays, while 400/20 = 20 is under fifty, so the height becomes 400/10 =
		// 40.
		AcquiredImage ai = new AcquiredImage(new BufferedImage(2000, 400, BufferedImage.TYPE_INT_RGB));
		assertEquals(100, ai.getThumbnail().getWidth());
		assertEquals(40, ai.getThumbnail().getHeight());
		ai.setImage(new BufferedImage(600, 1200, BufferedImage.TYPE_INT_RGB));
		assertEquals(60, ai.getThumbnail().getWidth());
		assertEquals(60, ai.getThumbnail().getHeight());
	}
}
