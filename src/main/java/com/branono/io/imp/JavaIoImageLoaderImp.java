package com.branono.io.imp;

import com.branono.core.BranoNoException;
import com.branono.io.ImageLoader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * A Class that Implements a ImageLoader Using JAVA IO. This function will
 * take a JAVA File object and read it as a BufferedImage (for further image
 * operations)
 * 
 * @see com.branono.io.ImageLoader
 * 
 */
public class JavaIoImageLoaderImp implements ImageLoader {

	private static Logger LOGGER = Logger.getLogger(JavaIoImageLoaderImp.class
			.getName());

	private BufferedImage bi = null;

	/**
	 * Load a BufferedImage from the given File object
	 * 
	 * @param source
	 * @return the loaded image
	 * @throws BranoNoException if the file does not exist or cannot be read
	 */
	public BufferedImage load(Object source) throws BranoNoException {

		File file = (File) source;

		if (null != file && file.exists()) {

			ImageReader reader = null;

			// get ImageReader for BMP images
			Iterator<ImageReader> iter = ImageIO.getImageReadersBySuffix("bmp");

			if (iter.hasNext()) {
				reader = iter.next();
				LOGGER.finest("Using ImageReader : " + reader.getClass().getName());
			}

			if (reader == null) {
				LOGGER.finest("No ImageReaders Installed see Trouble Shooting FAQ");
			} else {

				ImageInputStream iis = null;
				try {

					LOGGER.finest("Using temp File : " + file.toString());

					iis = ImageIO.createImageInputStream(file);
					reader.setInput(iis, false, false);
					bi = reader.read(0);

					iis.close();
					iis = null;

				} catch (Exception e) {
					LOGGER.finest(e.getMessage());
					throw new BranoNoException("File not read for file : "
							+ file + " : " + e.getMessage());
				} finally {
					if (iis != null) {
						try {
							iis.close();
						} catch (IOException e) {
							LOGGER.finest(e.getMessage());
						}
					}
				}

			}
		} else {
			throw new BranoNoException("File not created for file : "
					+ file);
		}
		return bi;
	}
}
