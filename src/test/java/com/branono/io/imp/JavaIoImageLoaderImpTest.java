/*
 * Writes a 12 by 7 BMP with one green pixel into a temporary folder and checks that
 * JavaIoImageLoaderImp reads back that size and pixel. A missing file, or a BMP holding only its
 * signature and zeros, must make load throw BranoNoException.
 */
package com.branono.io.imp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.branono.core.BranoNoException;
import com.branono.io.ImageLoader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JavaIoImageLoaderImpTest {

	@Test
	void loadsABmpFileAndRefusesAMissingOrBrokenOne(@TempDir Path dir) throws Exception {
		BufferedImage bi = new BufferedImage(12, 7, BufferedImage.TYPE_3BYTE_BGR);
		// One marked pixel at (3, 4) shows that rows came back in order and unshifted, as BMP
		// stores its rows bottom-up.
		bi.setRGB(3, 4, 0xff00ff00);
		File file = dir.resolve("scan.bmp").toFile();
		ImageIO.write(bi, "bmp", file);

		ImageLoader loader = new JavaIoImageLoaderImp();
		BufferedImage loaded = loader.load(file);
		assertEquals(12, loaded.getWidth());
		assertEquals(7, loaded.getHeight());
		assertEquals(0xff00ff00, loaded.getRGB(3, 4));

		assertThrows(BranoNoException.class, () -> loader.load(dir.resolve("missing.bmp").toFile()));
		// the same loader does not answer the image it read before
		File broken = dir.resolve("broken.bmp").toFile();
		Files.write(broken.toPath(), new byte[] { 'B', 'M', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
		assertThrows(BranoNoException.class, () -> loader.load(broken));
	}
}
