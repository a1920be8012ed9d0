/*
 * Lays out the crop units row at its preferred size and checks that its children sit on one line
 * without overlap. It then types four numbers into the text fields and reads them back as a region
 * of interest with its unit.
 */
package com.branono.ui.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branono.core.RegionOfInterest;
import com.branono.core.UnitOfMeasure;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class CropUnitsTest {

	@Test
	void roiHoldsTheTypedNumbersAndTheGridRunsLeftToRight() {
		CropUnits crop = new CropUnits();
		Container units = (Container) crop.getComponent(1);
		// The row is never shown, so without a size and an explicit layout its children would keep
		// zero bounds.
		units.setSize(units.getPreferredSize());
		units.doLayout();

		String[] typed = { "1.5", "2", "7.25", "9" };
		int field = 0;
		Rectangle previous = null;
		for (Component c : units.getComponents()) {
			Rectangle r = c.getBounds();
			assertTrue(r.width > 0 && r.height > 0, c.toString());
			assertEquals(2, r.y);
			if (previous != null) {
				assertTrue(r.x >= previous.x + previous.width, "overlap at " + c);
			}
			previous = r;
			// Fields are filled in screen order, so the checks below show that the first field
			// feeds top, then left, right and bottom.
			if (c instanceof JTextField) {
				((JTextField) c).setText(typed[field++]);
			}
		}
		assertTrue(units.getComponent(0) instanceof JLabel);
		assertTrue(units.getPreferredSize().width >= previous.x + previous.width);

		UnitOfMeasureComp uom = (UnitOfMeasureComp) units.getComponent(8);
		uom.setUnitOfMeasure(UnitOfMeasure.centimeters);
		RegionOfInterest roi = crop.getRoi();
		assertEquals(1.5f, roi.getTop());
		assertEquals(2f, roi.getLeft());
		assertEquals(7.25f, roi.getRight());
		assertEquals(9f, roi.getBottom());
		assertEquals(UnitOfMeasure.centimeters, roi.getUom());
	}
}
