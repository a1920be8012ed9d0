package com.branono.image;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.RasterFormatException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * This are Image Utils to play with the Scanned Image to do actions like Crop,
 * Flip, Rotate...
 * 
 */
public class ImageUtils {

	// Not instantiable: the class only has static methods.
	private ImageUtils() {
	}

	/**
	 * Flip an Image Vertically
	 * 
	 * @param bufferedImage
	 * @return the flipped image
	 */
	public static BufferedImage flipVertically(BufferedImage bufferedImage) {
		AffineTransform tx = AffineTransform.getScaleInstance(1, -1);
		tx.translate(0, -bufferedImage.getHeight(null));
		AffineTransformOp op = new AffineTransformOp(tx,
				AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
		bufferedImage = op.filter(bufferedImage, null);
		return bufferedImage;
	}

	/**
	 * Flip an Image Horizontally
	 * 
	 * @param bufferedImage
	 * @return the flipped image
	 */
	public static BufferedImage flipHorizontally(BufferedImage bufferedImage) {
		AffineTransform tx = AffineTransform.getScaleInstance(-1, 1);
		tx.translate(-bufferedImage.getWidth(null), 0);
		AffineTransformOp op = new AffineTransformOp(tx,
				AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
		bufferedImage = op.filter(bufferedImage, null);
		return bufferedImage;
	}

	/**
	 * Flip an Image Upside Down
	 * 
	 * @param bufferedImage
	 * @return the flipped image
	 */
	public static BufferedImage flipUpsideDown(BufferedImage bufferedImage) {
		AffineTransform tx = AffineTransform.getScaleInstance(-1, -1);
		tx.translate(-bufferedImage.getWidth(null), -bufferedImage
				.getHeight(null));
		AffineTransformOp op = new AffineTransformOp(tx,
				AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
		bufferedImage = op.filter(bufferedImage, null);
		return bufferedImage;
	}

	/**
	 * Rotate an Image 90 Degrees
	 * 
	 * @param originalImage
	 * @return the rotated image
	 */
	public static BufferedImage rotate90(BufferedImage originalImage) {

		double degrees = 90.00;
		double angle = Math.toRadians(degrees); // Convert to radians.

		return getRotatedImage(originalImage, angle);
	}

	/**
	 * Rotate an Image 270 Degrees
	 * 
	 * @param originalImage
	 * @return the rotated image
	 */
	public static BufferedImage rotate270(BufferedImage originalImage) {

		double degrees = -90.00;
		double angle = Math.toRadians(degrees); // Convert to radians.

		return getRotatedImage(originalImage, angle);
	}

	/**
	 * Rotate an Image 180 Degrees
	 * 
	 * @param originalImage
	 * @return the rotated image
	 */
	public static BufferedImage rotate180(BufferedImage originalImage) {

		double degrees = 180.00;
		double angle = Math.toRadians(degrees); // Convert to radians.

		return getRotatedImage(originalImage, angle);
	}

	/**
	 * Rotate an Image 360 Degrees
	 * 
	 * @param originalImage
	 * @return the rotated image
	 */
	public static BufferedImage rotate360(BufferedImage originalImage) {

		double degrees = 360.00;
		double angle = Math.toRadians(degrees); // Convert to radians.

		return getRotatedImage(originalImage, angle);
	}

	/**
	 * Rotate the given BufferedImage by the angle in radians.
	 * 
	 * @param bImage
	 * @param theta
	 * @return the rotated image
	 */
	public static BufferedImage getRotatedImage(BufferedImage bImage,
			double theta) {
		theta = theta % (2 * Math.PI);
		theta = (theta + 2 * Math.PI) % (2 * Math.PI);

		double x = 0.0;
		double y = 0.0;
		double alpha = 0.0;
		double w = bImage.getWidth();
		double h = bImage.getHeight();

		if (theta >= 0.0 && theta <= (Math.PI / 2)) {
			x = (h * Math.sin(theta));
			y = 0.0;
		}

		if (theta > (Math.PI / 2) && theta <= Math.PI) {
			alpha = theta - (Math.PI / 2);
			x = (w * Math.sin(alpha)) + (h * Math.cos(alpha));
			y = (h * Math.sin(alpha));
		}

		if (theta > Math.PI && theta <= ((3 * Math.PI) / 2)) {
			alpha = theta - Math.PI;
			x = (w * Math.cos(alpha));
			y = (w * Math.sin(alpha)) + (h * Math.cos(alpha));
		}

		if (theta > ((3 * Math.PI) / 2) && theta <= (2 * Math.PI)) {
			alpha = (2 * Math.PI) - theta;
			x = 0.0;
			y = (w * Math.sin(alpha));
		}

		// sin and cos leave errors near 1e-16 that would widen a quarter turn by one pixel
		AffineTransform atx = AffineTransform.getTranslateInstance(Math.rint(x * 1e9) / 1e9, Math.rint(y * 1e9) / 1e9);
		atx.rotate(theta);
		BufferedImageOp op = new AffineTransformOp(atx,
				AffineTransformOp.TYPE_BILINEAR);
		BufferedImage result = op.filter(bImage, null);
		return result;
	}

	/**
	 * Crop the image bounded by the starting point (srcx, srcy) and ending
	 * point (destx, desty).
	 * 
	 * @param image
	 * @param srcx
	 * @param destx
	 * @param srcy
	 * @param desty
	 * @return the cropped image, or null if both points are the same or the
	 *         region reaches outside the image
	 */
	public static BufferedImage crop(BufferedImage image, int srcx, int destx,
			int srcy, int desty) {

		if (srcx == destx && srcy == desty)
			return null;

		boolean succeeded = true;

		// The smaller and larger x and y coordinates are computed.
		int x1 = (srcx < destx) ? srcx : destx;
		int y1 = (srcy < desty) ? srcy : desty;
		int x2 = (srcx > destx) ? srcx : destx;
		int y2 = (srcy > desty) ? srcy : desty;

		int width = x2 - x1 + 1;
		int height = y2 - y1 + 1;

		// A new image is created and the region in the original image is copied
		// to the new image.
		BufferedImage biCrop = new BufferedImage(width, height,
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g2d = biCrop.createGraphics();

		try {
			BufferedImage bi2 = image.getSubimage(x1, y1, width, height);
			g2d.drawImage(bi2, null, 0, 0);
		} catch (RasterFormatException e) {
			succeeded = false;
		}

		g2d.dispose();

		// If cropping is not successful,
		// no image is returned.
		if (!succeeded) {
			return null;
		}

		return biCrop;
	}

	/**
	 * Convert an ImageIcon to a BufferedImage
	 * 
	 * @param img
	 * @return the converted image
	 */
	public static BufferedImage toBufferedImage(ImageIcon img) {
		return toBufferedImage(img.getImage());
	}

	/**
	 * Convert an Image to a BufferedImage
	 * 
	 * @param img
	 * @return the converted image
	 */
	public static BufferedImage toBufferedImage(Image img) {
		img = new ImageIcon(img).getImage();
		BufferedImage bufferedImage = new BufferedImage(img.getWidth(null), img
				.getHeight(null), BufferedImage.TYPE_INT_RGB);
		Graphics g = bufferedImage.createGraphics();
		g.drawImage(img, 0, 0, null);
		g.dispose();
		return bufferedImage;
	}

	/**
	 * Convert a BufferedImage to an ImageIcon
	 * 
	 * @param bi
	 * @return the icon
	 */
	public static ImageIcon asIcon(BufferedImage bi) {

		ImageIcon icon = new ImageIcon(bi, "");
		return icon;
	}

	/**
	 * Scale a BuffredImage to an ImageIcon of size widthDesired to
	 * heightDesired
	 * 
	 * @param image
	 * @param widthDesired
	 * @param heightDesired
	 * @return the scaled icon
	 */
	public static ImageIcon getScaledIcon(BufferedImage image, int widthDesired,
			int heightDesired) {
		int w = image.getWidth();
		int h = image.getHeight();
		double xScale = (double) widthDesired / w;
		double yScale = (double) heightDesired / h;
		double scale = Math.min(xScale, yScale);
		double x = (widthDesired - scale * w) / 2;
		double y = (heightDesired - scale * h) / 2;
		AffineTransform at = AffineTransform.getTranslateInstance(x, y);
		at.scale(scale, scale);
		BufferedImage thumbnail = new BufferedImage(widthDesired,
				heightDesired, image.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : image.getType());
		Graphics2D g2 = thumbnail.createGraphics();
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
				RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		g2.setPaint(UIManager.getColor("Panel.background"));
		g2.fillRect(0, 0, widthDesired, heightDesired);
		g2.drawRenderedImage(image, at);
		g2.dispose();
		String size = String.valueOf(w) + "," + h;
		return new ImageIcon(thumbnail, size); // and 'size' is a good description
		// to set as title
	}

	public static BufferedImage getScaledBufferedImage(BufferedImage image,
			int width, int height) {
		int w = image.getWidth();
		int h = image.getHeight();
		double xScale = (double) width / w;
		double yScale = (double) height / h;
		double scale = Math.min(xScale, yScale);
		double x = (width - scale * w) / 2;
		double y = (height - scale * h) / 2;
		AffineTransform at = AffineTransform.getTranslateInstance(x, y);
		at.scale(scale, scale);
		BufferedImage thumbnail = new BufferedImage(width, height,
				image.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : image.getType());
		Graphics2D g2 = thumbnail.createGraphics();
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
				RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		g2.setPaint(UIManager.getColor("Panel.background"));
		g2.fillRect(0, 0, width, height);
		g2.drawRenderedImage(image, at);
		g2.dispose();
		return thumbnail;
	}

	/**
	 * Copy an Image to the Clipboard
	 * 
	 * @param bi
	 * @param owner
	 */
	public static void copyToClipboard(BufferedImage bi, ClipboardOwner owner) {
		int[] pix;
		BufferedImage bufImg;
		int imgWid = bi.getWidth();
		int imgHt = bi.getHeight();
		pix = new int[imgWid * imgHt];
		bufImg = new BufferedImage(imgWid, imgHt, BufferedImage.TYPE_INT_ARGB);
		final DataFlavor myFlavor = DataFlavor.imageFlavor;
		java.awt.image.PixelGrabber pixGrab = new java.awt.image.PixelGrabber(
				bi, 0, 0, imgWid, imgHt, pix, 0, imgWid);
		try {
			pixGrab.grabPixels();
		} catch (InterruptedException ex) {
			System.out.println("Caught interrupted exception");
			Thread.currentThread().interrupt();
			return;
		}
		bufImg.setRGB(0, 0, imgWid, imgHt, pix, 0, imgWid);

		java.awt.datatransfer.Clipboard clipboard = java.awt.Toolkit
				.getDefaultToolkit().getSystemClipboard();
		final class MyImageSelection implements java.awt.datatransfer.Transferable {
			synchronized public java.awt.datatransfer.DataFlavor[] getTransferDataFlavors() {
				return new java.awt.datatransfer.DataFlavor[] { myFlavor };
			}

			public boolean isDataFlavorSupported(
					java.awt.datatransfer.DataFlavor flavor) {
				return myFlavor.equals(flavor);
			}

			synchronized public Object getTransferData(
					java.awt.datatransfer.DataFlavor flavor)
					throws java.awt.datatransfer.UnsupportedFlavorException,
					java.io.IOException {
				if (!myFlavor.equals(flavor)) {
					throw new java.awt.datatransfer.UnsupportedFlavorException(
							flavor);
				}
				return bufImg;
			}
		}
		MyImageSelection selec = new MyImageSelection();
		clipboard.setContents(selec, owner);
	}

	/**
	 * Convert a byte[] array to BufferedImage
	 * 
	 * @param array
	 * @return the decoded image
	 * @throws IOException
	 */
	public static BufferedImage byteArrayToBufferdImage(byte[] array)
			throws IOException {

		InputStream in = new ByteArrayInputStream(array);
		BufferedImage bImageFromConvert = ImageIO.read(in);

		return bImageFromConvert;
	}

	/**
	 * Convert a BufferedImage to byte[], output image format is JPG
	 * 
	 * @param image
	 * @return the encoded bytes
	 * @throws IOException
	 */
	public static byte[] bufferdImageToByteArrayJpg(BufferedImage image)
			throws IOException {
		return bufferdImageToByteArray(image, "jpg");
	}

	/**
	 * Convert a BufferedImage to byte[], output image format is PNG
	 * 
	 * @param image
	 * @return the encoded bytes
	 * @throws IOException
	 */
	public static byte[] bufferdImageToByteArrayPng(BufferedImage image)
			throws IOException {
		return bufferdImageToByteArray(image, "png");
	}
	
	/**
	 * Convert a BufferedImage to byte[], output image format is GIF
	 * @param image
	 * @return the encoded bytes
	 * @throws IOException
	 */
	public static byte[] bufferdImageToByteArrayGif(BufferedImage image)
	  throws IOException {
	 return bufferdImageToByteArray(image, "gif");
	}

		
	/**
	 * Convert a BufferedImage to byte[] with a specific format
	 * 
	 * @param image
	 * @param formatName
	 * @return the encoded bytes
	 * @throws IOException
	 */
	public static byte[] bufferdImageToByteArray(BufferedImage image,String formatName)
			throws IOException {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ImageIO.write(image, formatName, baos);

		baos.flush();
		byte[] imageInByte = baos.toByteArray();
		baos.close();

		return imageInByte;

	}

	public static void main(String[] args) {
		try {

			String urlLocation = "http://images.example/upload/image.jpg";

			URL url = new URL(urlLocation);

			BufferedImage originalImage = ImageIO.read(url);

			byte[] imageInBytesJpg = ImageUtils
					.bufferdImageToByteArrayJpg(originalImage);
			byte[] imageInBytesGif = ImageUtils
					.bufferdImageToByteArrayGif(originalImage);
			byte[] imageInBytesPng = ImageUtils
					.bufferdImageToByteArrayPng(originalImage);

			BufferedImage newImage;

			newImage = ImageUtils.byteArrayToBufferdImage(imageInBytesJpg);

			ImageIO.write(newImage, "jpg", new File("c:\\mypic_new.jpg"));
			newImage = ImageUtils.byteArrayToBufferdImage(imageInBytesGif);

			ImageIO.write(newImage, "gif", new File("c:\\mypic_new.gif"));
			
			newImage = ImageUtils.byteArrayToBufferdImage(imageInBytesPng);

			ImageIO.write(newImage, "png", new File("c:\\mypic_new.png"));

		} catch (Exception e) {
			System.out.println(e.getMessage());
		}

	}
}
