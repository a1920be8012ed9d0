package com.norlevel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.PixelGrabber;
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

public class ImageUtils {

    private ImageUtils() {
    }

    public static BufferedImage flipVertically(BufferedImage bufferedImage) {
        AffineTransform tx = AffineTransform.getScaleInstance(1, -1);
        tx.translate(0, -bufferedImage.getHeight(null));
        AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
        bufferedImage = op.filter(bufferedImage, null);
        return bufferedImage;
    }

    public static BufferedImage flipHorizontally(BufferedImage bufferedImage) {
        AffineTransform tx = AffineTransform.getScaleInstance(-1, 1);
        tx.translate(-bufferedImage.getWidth(null), 0);
        AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
        bufferedImage = op.filter(bufferedImage, null);
        return bufferedImage;
    }

    public static BufferedImage flipUpsideDown(BufferedImage bufferedImage) {
        AffineTransform tx = AffineTransform.getScaleInstance(-1, -1);
        tx.translate(-bufferedImage.getWidth(null), -bufferedImage.getHeight(null));
        AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
        bufferedImage = op.filter(bufferedImage, null);
        return bufferedImage;
    }

    public static BufferedImage rotate90(BufferedImage originalImage) {
        // convert rotation degree to radians
        double degrees = 90d;
        double radians = Math.toRadians(degrees);
        return getRotatedImage(originalImage, radians);

    }

    public static BufferedImage rotate270(BufferedImage originalImage) {
        // convert rotation degree to radians
        double degrees = -90;
        double radians = Math.toRadians(degrees);
        return getRotatedImage(originalImage, radians);

    }

    public static BufferedImage rotate180(BufferedImage originalImage) {
        // convert rotation degree to radians
        double degrees = 180;
        double radians = Math.toRadians(degrees);
        return getRotatedImage(originalImage, radians);
    }

    public static BufferedImage rotate360(BufferedImage originalImage) {
        // convert rotation degree to radians
        double degrees = 360;
        double radians = Math.toRadians(degrees);
        return getRotatedImage(originalImage, radians);
    }

    /**
     * Returns a BufferedImage resulting from the rotation of the given BufferedImage treated mathematically.
     * 
     * @param bImage
     *            A BufferedImage to rotate.
     * @param theta
     *            A angle in radians
     * @return A BufferedImage
     */
    public static BufferedImage getRotatedImage(BufferedImage bImage, double theta) {

        // normalize theta: 0 <= theta < 2Pi
        theta = (theta % (2 * Math.PI) + 2 * Math.PI) % (2 * Math.PI);

        // width and height of the original image
        double w = bImage.getWidth();
        double h = bImage.getHeight();

        // Starting coordinates of the location in which to draw the
        // resulting rotated image.
        double x = 0;
        double y = 0;

        // temporary angle for calculations
        double alpha = 0;

        // translate coordinates
        if (theta >= 0 && theta <= Math.PI / 2) {
            x = h * Math.sin(theta);
            y = 0;
        }
        if (theta > Math.PI / 2 && theta <= Math.PI) {
            alpha = theta - Math.PI / 2;

            x = w * Math.sin(alpha) + h * Math.cos(alpha);
            y = h * Math.sin(alpha);
        }
        if (theta > Math.PI && theta <= (3 * Math.PI) / 2) {
            alpha = theta - Math.PI;
            x = w * Math.cos(alpha);
            y = w * Math.sin(alpha) + h * Math.cos(alpha);
        }
        if (theta > (3 * Math.PI) / 2 && theta <= 2 * Math.PI) {
            alpha = 2 * Math.PI - theta;
            x = 0;
            y = w * Math.sin(alpha);
        }

        AffineTransform atx = AffineTransform.getTranslateInstance(x, y);
        atx.rotate(theta);

        BufferedImageOp op = new AffineTransformOp(atx, AffineTransformOp.TYPE_BILINEAR);

        BufferedImage result = op.filter(bImage, null);

        return result;
    }

    /**
     * Crops the image into the rectangular region specified in image coordinates.
     * 
     * @param image
     *            A BufferedImage containing the original image.
     * @param srcx
     * @param destx
     * @param desty
     * @param srcy
     * @return The BufferedImage of the cropped image, or null if both points are the same or the region reaches outside the image.
     */
    public static BufferedImage crop(BufferedImage image, int srcx, int destx, int srcy, int desty) {
        if (srcx == destx && srcy == desty) {
            return null;
        }
        boolean succeeded = true;
        int x1 = (srcx < destx) ? srcx : destx;
        int y1 = (srcy < desty) ? srcy : desty;
        int x2 = (srcx > destx) ? srcx : destx;
        int y2 = (srcy > desty) ? srcy : desty;
        int width = x2 - x1 + 1;
        int height = y2 - y1 + 1;
        BufferedImage biCrop = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = biCrop.createGraphics();
        try {
            BufferedImage bi2 = image.getSubimage(x1, y1, width, height);
            g2d.drawImage(bi2, null, 0, 0);
        } catch (RasterFormatException e) {
            succeeded = false;
        }
        g2d.dispose();
        if (!succeeded) {
            return null;
        }
        return biCrop;
    }

    /**
     * UTILITY METHOD FOR CONVERTING ImageIcon Object to BuffereedImage Object
     * 
     * @param img
     *            The original ImageIcon to be converted
     * @return A BufferedImage of the incoming ImageIcon
     */

    public static BufferedImage toBufferedImage(ImageIcon img) {
        return toBufferedImage(img.getImage());

    }

    public static BufferedImage toBufferedImage(Image img) {
        img = (new ImageIcon(img)).getImage();
        BufferedImage bufferedImage = new BufferedImage(img.getWidth(null), img.getHeight(null), BufferedImage.TYPE_INT_RGB);
        Graphics g = bufferedImage.createGraphics();
        g.drawImage(img, 0, 0, null);
        g.dispose();
        return bufferedImage;
    }

    /**
     * UTILITY METHOD FOR WRAPPING A BufferedImage Object IN AN ImageIcon Object
     * 
     * @param bi
     *            The BufferedImage to be wrapped
     * @return An ImageIcon of the incoming BufferedImage
     */

    public static ImageIcon asIcon(BufferedImage bi) {
        ImageIcon icon = new ImageIcon(bi, "");
        return icon;
    }

    /**
     * UTILITY METHOD FOR SCALING IMAGES TO FIT THE GIVEN DIMENSIONS
     * 
     * @param image
     *            Input image (BufferedImage) to be scaled
     * @param widthDesired
     *            Desired width (pixels)
     * @param heightDesired
     *            Desired height (pixels)
     * @return ImageIcon of the specified dimensions holding the centered image with its aspect ratio kept
     * 
     */
    public static ImageIcon getScaledIcon(BufferedImage image, int widthDesired, int heightDesired) {
        int w = image.getWidth();
        int h = image.getHeight();
        double xScale = (double) widthDesired / w;
        double yScale = (double) heightDesired / h;
        double scale = Math.min(xScale, yScale);
        double x = (widthDesired - scale * w) / 2;
        double y = (heightDesired - scale * h) / 2;
        AffineTransform at = AffineTransform.getTranslateInstance(x, y);
        at.scale(scale, scale);
        BufferedImage thumbnail = new BufferedImage(widthDesired, heightDesired, image.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : image.getType());
        Graphics2D g2 = thumbnail.createGraphics();
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g2.setPaint(UIManager.getColor("Panel.background"));
        g2.fillRect(0, 0, widthDesired, heightDesired);
        g2.drawRenderedImage(image, at);
        g2.dispose();
        String size = w + "," + h;
        return new ImageIcon(thumbnail, size);
    }

    /**
     * UTILITY METHOD FOR SCALING IMAGES TO FIT THE GIVEN DIMENSIONS
     * 
     * @param image
     *            Input image (BufferedImage) to be scaled
     * @param width
     *            Desired width (pixels)
     * @param height
     *            Desired height (pixels)
     * @return BufferedImage of the specified dimensions holding the centered image with its aspect ratio kept
     * 
     */
    public static BufferedImage getScaledBufferedImage(BufferedImage image, int width, int height) {
        int w = image.getWidth();
        int h = image.getHeight();
        double xScale = (double) width / w;
        double yScale = (double) height / h;
        double scale = Math.min(xScale, yScale);
        double x = (width - scale * w) / 2;
        double y = (height - scale * h) / 2;
        AffineTransform at = AffineTransform.getTranslateInstance(x, y);
        at.scale(scale, scale);
        BufferedImage thumbnail = new BufferedImage(width, height, image.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : image.getType());
        Graphics2D g2 = thumbnail.createGraphics();
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g2.setPaint(UIManager.getColor("Panel.background"));
        g2.fillRect(0, 0, width, height);
        g2.drawRenderedImage(image, at);
        g2.dispose();
        return thumbnail;
    }

    // This method writes a java.awt.Image to the system clipboard

    /**
     * UTILITY METHOD FOR PLACING A IMAGE IN THE CLIPBOARD
     * 
     * @param bi
     *            The image to be copied to the clipboard
     * @param owner
     *            notified when the clipboard contents are replaced
     */

    public static void copyToClipboard(BufferedImage bi, ClipboardOwner owner) {
        int imgWid = bi.getWidth();
        int imgHt = bi.getHeight();
        // Stores pixels in an array.
        int[] pix = new int[imgWid * imgHt];
        BufferedImage bufImg = new BufferedImage(imgWid, imgHt, BufferedImage.TYPE_INT_ARGB);
        DataFlavor myFlavor = DataFlavor.imageFlavor;
        PixelGrabber pixGrab = new PixelGrabber(bi, 0, 0, imgWid, imgHt, pix, 0, imgWid);
        try {
            pixGrab.grabPixels();
        } catch (InterruptedException e) {
            System.out.println("Caught interrupted exception");
            Thread.currentThread().interrupt();
            return;
        }
        bufImg.setRGB(0, 0, imgWid, imgHt, pix, 0, imgWid);
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // Make a Transferable that offers the copied image
        final class MyImageSelection implements Transferable {
            /**
             * for a BufferedImage
             */
            public synchronized DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] { myFlavor };
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return myFlavor.equals(flavor);
            }

            public synchronized Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
                if (!myFlavor.equals(flavor)) {
                    throw new UnsupportedFlavorException(flavor);
                }

                return bufImg;
            }
        }
        // Make a transferable object
        // bufImg is a new BufImg object equal to the one passed in
        MyImageSelection selec = new MyImageSelection();
        // Place on the clipboard
        clipboard.setContents(selec, owner);

    }

    public static BufferedImage byteArrayToBufferdImage(byte[] array) throws IOException {
        InputStream in = new ByteArrayInputStream(array);
        BufferedImage bImageFromConvert = ImageIO.read(in);
        return bImageFromConvert;
    }

    public static byte[] bufferdImageToByteArrayJpg(BufferedImage image) throws IOException {
        return bufferdImageToByteArray(image, "jpg");
    }

    public static byte[] bufferdImageToByteArrayPng(BufferedImage image) throws IOException {
        return bufferdImageToByteArray(image, "png");
    }

    public static byte[] bufferdImageToByteArrayGif(BufferedImage image) throws IOException {
        return bufferdImageToByteArray(image, "gif");
    }

    public static byte[] bufferdImageToByteArray(BufferedImage image, String formatName) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ImageIO.write(image, formatName, baos);
        baos.flush();
        byte[] imageInByte = baos.toByteArray();
        baos.close();
        return imageInByte;
    }

    public static void main(String[] args) {

        try {
            String urlLocation = "http://images.example/upload/sample/image.jpg";
            URL url = new URL(urlLocation);
            BufferedImage originalImage = ImageIO.read(url);
            byte[] imageInBytesJpg = bufferdImageToByteArrayJpg(originalImage);
            byte[] imageInBytesGif = bufferdImageToByteArrayGif(originalImage);
            byte[] imageInBytesPng = bufferdImageToByteArrayPng(originalImage);
            BufferedImage newImage = byteArrayToBufferdImage(imageInBytesJpg);
            ImageIO.write(newImage, "jpg", new File("c:\\mypic_new.jpg"));
            newImage = byteArrayToBufferdImage(imageInBytesGif);
            ImageIO.write(newImage, "gif", new File("c:\\mypic_new.gif"));
            newImage = byteArrayToBufferdImage(imageInBytesPng);
            ImageIO.write(newImage, "png", new File("c:\\mypic_new.png"));
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

}
