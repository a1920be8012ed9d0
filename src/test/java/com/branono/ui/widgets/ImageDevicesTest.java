/*
 * Checks the device combo built from a BranoNo. The constructor lists only the TWAIN sources.
 * addSource appends one engine's sources, or a none-available entry when that engine has none. A
 * failing native load also fails again on retry. Each test sets the sources in system properties.
 */
package com.branono.ui.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branono.core.BranoNo;
import com.branono.core.PropertyManager;
import com.branono.core.TwainEngineType;
import com.branono.ui.Constants;
import com.melnetix.directshow.DirectShowConnect;
import com.melnetix.core.MelneTixException;
import com.melnetix.directshow.DirectShowEngineType;
import com.melnetix.util.DllLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Lists the sources through DllLoader and the stand-in bridge, which reads them from the
 * twain.sources and directshow.sources system properties.
 */
class ImageDevicesTest {

	@AfterEach
	void clearSources() {
		// Clearing the properties keeps one test's source lists from leaking into the next.
		System.clearProperty("twain.sources");
		System.clearProperty("directshow.sources");
	}

	private String rendered(ImageDevices devices, int index) {
		// Renders the entry unselected and unfocused through the combo's own renderer and a
		// throwaway list, to read the text a user would see.
		JLabel label = (JLabel) devices.getRenderer().getListCellRendererComponent(new JList<>(),
				devices.getItemAt(index), index, false, false);
		return label.getText();
	}

	@Test
	void listsTheTwainAndDirectShowSources() {
		System.setProperty("twain.sources", "Flatbed One;Sheet Feeder");
		System.setProperty("directshow.sources", "Webcam");
		ImageDevices devices = new ImageDevices(new BranoNo());
		// The DirectShow source set above is not listed until addSource is called.
		assertEquals(2, devices.getItemCount());
		assertTrue(devices.getItemAt(1) instanceof TwainEngineType);
		assertEquals("Flatbed One", rendered(devices, 0));
		assertEquals("Sheet Feeder", rendered(devices, 1));

		devices.addSource(new DirectShowConnect());
		assertEquals(3, devices.getItemCount());
		assertTrue(devices.getItemAt(2) instanceof DirectShowEngineType);
		assertEquals("Webcam", rendered(devices, 2));
	}

	/**
	 * Loads DllLoader afresh, with settings that name a bridge that is not there, so that its
	 * first load fails.
	 */
	@Test
	void aFailedLoadFailsAgainWhenRetried(@TempDir Path dir) throws Exception {
		Path settings = dir.resolve(Constants.tcfn);
		Files.createDirectories(settings.getParent());
		Files.writeString(settings, "dll-name=no_such_bridge\ndll-name-load-process=MANUAL\n");
		// These are DllLoader's compiled classes. They come after the temp directory, so the
		// settings file written there is found first.
		URL classes = DllLoader.class.getProtectionDomain().getCodeSource().getLocation();
		// This loader's parent is the platform loader, so it defines its own DllLoader, and static
		// state from other tests cannot mask the first failure.
		try (URLClassLoader fresh = new URLClassLoader(new URL[] { dir.toUri().toURL(), classes },
				ClassLoader.getPlatformClassLoader())) {
			Method initLib = fresh.loadClass(DllLoader.class.getName()).getMethod("initLib");
			for (int i = 0; i < 2; i++) {
				// Both calls must throw, and the second shows that a retry after a failure fails
				// again.
				InvocationTargetException e = assertThrows(InvocationTargetException.class, () -> initLib.invoke(null));
				// The exception class is compared by name, since in the fresh loader it is a
				// different Class object from the one this test sees.
				assertEquals(MelneTixException.class.getName(), e.getCause().getClass().getName());
			}
		}
	}

	@Test
	void anEngineWithoutSourcesAddsTheNoneAvailableEntry() {
		System.setProperty("twain.sources", "Flatbed One");
		ImageDevices devices = new ImageDevices(new BranoNo());
		devices.addSource(new DirectShowConnect());
		// One TWAIN source, plus one entry for the DirectShow engine, which has no sources set.
		assertEquals(2, devices.getItemCount());
		assertEquals("Flatbed One", rendered(devices, 0));
		assertEquals(PropertyManager.getInstance().getValue(Constants.ui_fn, Constants.label_none_available_msg),
				rendered(devices, 1));
	}
}
