package com.branono.ui.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branono.core.BranoNo;
import com.branono.core.PropertyManager;
import com.branono.core.TwainEngineType;
import com.branono.ui.Constants;
import com.melnetix.directshow.DirectShowConnect;
import com.melnetix.directshow.DirectShowEngineType;

import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Lists the sources through DllLoader and the stand-in bridge, which reads them from the
 * twain.sources and directshow.sources system properties.
 */
class ImageDevicesTest {

	@AfterEach
	void clearSources() {
		System.clearProperty("twain.sources");
		System.clearProperty("directshow.sources");
	}

	private String rendered(ImageDevices devices, int index) {
		JLabel label = (JLabel) devices.getRenderer().getListCellRendererComponent(new JList<>(),
				devices.getItemAt(index), index, false, false);
		return label.getText();
	}

	@Test
	void listsTheTwainAndDirectShowSources() {
		System.setProperty("twain.sources", "Flatbed One;Sheet Feeder");
		System.setProperty("directshow.sources", "Webcam");
		ImageDevices devices = new ImageDevices(new BranoNo());
		assertEquals(2, devices.getItemCount());
		assertTrue(devices.getItemAt(1) instanceof TwainEngineType);
		assertEquals("Flatbed One", rendered(devices, 0));
		assertEquals("Sheet Feeder", rendered(devices, 1));

		devices.addSource(new DirectShowConnect());
		assertEquals(3, devices.getItemCount());
		assertTrue(devices.getItemAt(2) instanceof DirectShowEngineType);
		assertEquals("Webcam", rendered(devices, 2));
	}

	@Test
	void anEngineWithoutSourcesAddsTheNoneAvailableEntry() {
		System.setProperty("twain.sources", "Flatbed One");
		ImageDevices devices = new ImageDevices(new BranoNo());
		devices.addSource(new DirectShowConnect());
		assertEquals(2, devices.getItemCount());
		assertEquals("Flatbed One", rendered(devices, 0));
		assertEquals(PropertyManager.getInstance().getValue(Constants.ui_fn, Constants.label_none_available_msg),
				rendered(devices, 1));
	}
}
