/*
 * Checks that PropertyManager is one shared instance whose one-argument getValue reads the
 * settings and whose two-argument form reads the named file, with null for an unknown key or file.
 */
package com.branono.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.branono.ui.Constants;

import org.junit.jupiter.api.Test;

class PropertyManagerTest {

	@Test
	void readsTheSettingsAndTheUiFile() {
		PropertyManager pm = PropertyManager.getInstance();
		assertSame(pm, PropertyManager.getInstance());
		assertEquals("tc_loader", pm.getValue(Constants.dll_name));
		assertEquals("1.0.0", pm.getValue(Constants.tcfn, Constants.version));
		assertEquals("Export", pm.getValue(Constants.ui_fn, Constants.label_export));
		// The export label exists only in the UI file, so the one-argument lookup must miss it.
		assertNull(pm.getValue(Constants.label_export));
		assertNull(pm.getValue(Constants.ui_fn, "no.such.key"));
		assertNull(pm.getValue("com/branono/missing.properties", Constants.version));
	}
}
