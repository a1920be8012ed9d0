/*
 * Checks that each settings widget reports the user's choice. The DPI combo and the scale slider
 * stay disabled until their check box is ticked. The bit-depth and unit combos return what was
 * set.
 */
package com.branono.ui.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branono.core.BitDepth;
import com.branono.core.Dpi;
import com.branono.core.PropertyManager;
import com.branono.core.UnitOfMeasure;
import com.branono.ui.Constants;

import java.awt.Container;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JSlider;

import org.junit.jupiter.api.Test;

class SettingsWidgetsTest {

	@Test
	void dpiCheckBoxEnablesTheCombo() {
		DpiComp dpi = new DpiComp();
		JCheckBox check = (JCheckBox) dpi.getComponent(0);
		// The combo sits inside the DPI widget's second child, not directly in the widget.
		JComboBox<?> combo = (JComboBox<?>) ((Container) dpi.getComponent(1)).getComponent(0);
		assertFalse(combo.isEnabled());
		check.doClick();
		assertTrue(dpi.isSelected());
		assertTrue(combo.isEnabled());
		assertEquals(Dpi.one_hundred, dpi.getDPI());
		// Index 2 maps to three hundred, while the value before any choice is one hundred.
		combo.setSelectedIndex(2);
		assertEquals(Dpi.three_hundred, dpi.getDPI());
		check.doClick();
		assertFalse(combo.isEnabled());
	}

	@Test
	void scaleLabelFollowsTheSlider() {
		ScaleComp scale = new ScaleComp();
		JCheckBox check = (JCheckBox) scale.getComponent(0);
		JSlider slider = (JSlider) scale.getComponent(1);
		String label = PropertyManager.getInstance().getValue(Constants.ui_fn, Constants.label_scale);
		// The check box text is the scale label followed by the slider value and a percent sign:
		// 100% at the start and 40% after the move.
		assertEquals(label + "100%", check.getText());
		assertFalse(slider.isEnabled());
		check.doClick();
		assertTrue(slider.isEnabled());
		slider.setValue(40);
		assertEquals(label + "40%", check.getText());
		assertEquals(40, scale.getScale());
	}

	@Test
	void bitDepthAndUnitCombosHandBackTheChoice() {
		BitDepthComp depth = new BitDepthComp();
		// Colour and inches are the values before any set call.
		assertEquals(BitDepth.color, depth.getBitDepth());
		depth.setBitDepth(BitDepth.bw);
		assertEquals(BitDepth.bw, depth.getBitDepth());

		UnitOfMeasureComp uom = new UnitOfMeasureComp();
		assertEquals(UnitOfMeasure.inches, uom.getUnitOfMeasure());
		uom.setUnitOfMeasure(UnitOfMeasure.pixels);
		assertEquals(UnitOfMeasure.pixels, uom.getUnitOfMeasure());
	}
}
