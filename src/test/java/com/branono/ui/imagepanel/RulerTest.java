/*
 * Paints a horizontal Ruler into an image three labelled spacings wide for inches, pixels and
 * centimetres. It checks each unit's tick increment and which ticks reach the height of a long
 * tick.
 */
package com.branono.ui.imagepanel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.branono.core.UnitOfMeasure;
import com.branono.ui.UiUtils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class RulerTest {

	/** Whether the tick at x reaches the height of a long, labelled tick. */
	private boolean longTick(BufferedImage bi, int x) {
		// Long ticks are black 10 pixels above the bottom edge, which short ticks do not reach.
		return bi.getRGB(x, Ruler.RULE_SIZE - 10) == Color.black.getRGB();
	}

	@Test
	void incrementsAndLabelledTicksFollowTheUnit() {
		int dpi = Ruler.dotsPerInch;
		Object[][] cases = { { UnitOfMeasure.inches, dpi / 4, dpi }, { UnitOfMeasure.pixels, 25, 100 },
				{ UnitOfMeasure.centimeters, (int) (dpi / 2.54), (int) (dpi / 2.54) } };
		Ruler ruler = new Ruler(UiUtils.Orientation.HORIZONTAL, UnitOfMeasure.inches);
		for (Object[] c : cases) {
			ruler.setUnitOfMeasure((UnitOfMeasure) c[0]);
			int increment = (Integer) c[1];
			int units = (Integer) c[2];
			assertEquals(c[0], ruler.getUom());
			assertEquals(increment, ruler.getIncrement());

			BufferedImage bi = new BufferedImage(3 * units, Ruler.RULE_SIZE, BufferedImage.TYPE_INT_RGB);
			Graphics g = bi.createGraphics();
			g.setClip(0, 0, bi.getWidth(), bi.getHeight());
			ruler.paintComponent(g);
			assertEquals(true, longTick(bi, units), c[0] + " long tick");
			assertEquals(true, longTick(bi, 2 * units), c[0] + " long tick");
			// The first tick is long only where increment and spacing are equal, as for
			// centimetres.
			assertEquals(increment == units, longTick(bi, increment), c[0] + " short tick");
			assertEquals(Color.black.getRGB(), bi.getRGB(increment, Ruler.RULE_SIZE - 2));
			assertNotEquals(Color.black.getRGB(), bi.getRGB(increment + 1, Ruler.RULE_SIZE - 2));
		}
	}
}
