/*
 * Drives ApacheImageDialog as a user would. The export helper opens it on the event thread, and a
 * timer, ticking every 50 ms until the dialog shows, picks a filter by its description, types a
 * name and approves. The tests check which file each format writes and how its suffix is chosen.
 * They also check that ImageExtensionFileFilter accepts folders and its extensions under the case
 * rule each was added with.
 */
package com.branono.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.filechooser.FileFilter;

import org.apache.xmlgraphics.image.writer.ImageWriterRegistry;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ApacheImageDialogTest {

	/**
	 * Opens the dialog through export(), then, once it shows, chooses the filter whose
	 * description starts with format, types the name and approves.
	 */
	private File export(BufferedImage bi, String format, File typed) throws Exception {
		ApacheImageDialog dialog = new ApacheImageDialog(bi);
		assertEquals(3, dialog.getChoosableFileFilters().length);
		assertTrue(dialog.getFileFilter().getDescription().startsWith("tif"));
		assertTrue(dialog.getAccessory() instanceof PreviewPane);
		// export(null) runs inside invokeAndWait and the result is read afterwards, so the choices
		// have to come from timer events fired while the dialog is open.
		Timer approve = new Timer(50, null);
		approve.addActionListener(e -> {
			if (dialog.isShowing()) {
				// Stopping first keeps a later tick from approving a second time.
				approve.stop();
				for (FileFilter filter : dialog.getChoosableFileFilters()) {
					if (filter.getDescription().startsWith(format)) {
						dialog.setFileFilter(filter);
					}
				}
				dialog.setSelectedFile(typed);
				dialog.approveSelection();
			}
		});
		approve.start();
		SwingUtilities.invokeAndWait(() -> dialog.export(null));
		return dialog.getSelectedFile();
	}

	@Test
	void exportsEachFormatWithItsSuffix(@TempDir Path dir) throws Exception {
		BufferedImage bi = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		bi.setRGB(10, 10, 0xffff0000);
		String[][] formats = { { "png", "png" }, { "jpg", "jpg" }, { "tif", "tif" } };
		for (String[] format : formats) {
			File written = export(bi, format[0], dir.resolve("scan_" + format[0]).toFile());
			// A bare name such as scan_png gains the format suffix, giving scan_png.png.
			assertEquals(dir.resolve("scan_" + format[0] + "." + format[1]).toFile(), written);
			BufferedImage read = ImageIO.read(written);
			assertEquals(64, read.getWidth());
			assertEquals(48, read.getHeight());
		}
		File named = dir.resolve("named.png").toFile();
		assertEquals(named, export(bi, "png", named));
		assertEquals(0xffff0000, ImageIO.read(named).getRGB(10, 10));
		// a four-letter extension of the format is kept, another format's gets the suffix
		File tiff = dir.resolve("named.tiff").toFile();
		assertEquals(tiff, export(bi, "tif", tiff));
		// A png export typed as named.jpg keeps that name and adds .png, giving named.jpg.png.
		assertEquals(dir.resolve("named.jpg.png").toFile(), export(bi, "png", dir.resolve("named.jpg").toFile()));
	}

	@Test
	void filterAcceptsFoldersAndItsExtensionsInAnyCase(@TempDir Path dir) {
		ImageExtensionFileFilter filter = new ImageExtensionFileFilter(false,
				ImageWriterRegistry.getInstance().getWriterFor("image/tiff"));
		assertNull(filter.getImageWriterExt());
		filter.addExtension("tif", true);
		filter.addExtension("tiff", true);
		filter.addExtension("TIFX", false);
		// With tif and tiff both added with true, the writer extension reported is tif, the first
		// of them.
		assertEquals("tif", filter.getImageWriterExt());
		assertTrue(filter.accept(dir.toFile()));
		assertTrue(filter.accept(new File("scan.tif")));
		assertTrue(filter.accept(new File("scan.TIFF")));
		assertTrue(filter.accept(new File("scan.TIFX")));
		// TIFX was added with false and matches only in that exact case, while tiff, added with
		// true, also matches scan.TIFF.
		assertFalse(filter.accept(new File("scan.tifx")));
		assertFalse(filter.accept(new File("scan.png")));
		// A name that equals an extension but has no dot is refused.
		assertFalse(filter.accept(new File("tif")));
		assertTrue(new ImageExtensionFileFilter(true, null).accept(new File("scan.png")));
	}
}
