package com.branono.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class UiUtils {
	
	public enum Orientation {HORIZONTAL, VERTICAL};
	
	private static Logger LOGGER = Logger.getLogger(UiUtils.class.getPackage().getName());
	private static final Font METRIC_FONT = new Font("SansSerif", Font.PLAIN, 11);
	public static final BufferedImage BLANK = new BufferedImage(200,200,BufferedImage.TYPE_INT_RGB);
	public static final String IMAGES = "/images/";
	public static final Color ORANGE = new Color(230,163,4);
	
	private UiUtils(){}
	/**
	 * Utility to retrieve an ImageIcon by root, and extension.
	 * The root would be the filename without extension, the ext without the period, and the base class
	 * for where the resource is to be found.  If the resource is not found, a null is returned.
	 *
	 * @param	root	The root filename
	 * @param	ext		The extension w/o period
	 * @param	clazz	The base class
	 * @return			ImageIcon found or null
	 */
	public static ImageIcon getIconFromResource(String root, String ext, Class<?> clazz){
		ImageIcon result = null;
		String imgLocation = new StringBuilder(IMAGES).append(root).append(".").append(ext).toString();
		URL imageURL = clazz.getResource(imgLocation);
		if(imageURL != null){
			result = new ImageIcon(imageURL, root);
		}else{
			LOGGER.finest(new StringBuilder("Resource not found: ").append(imgLocation).toString());
		}
		
		return result;
	}
	
	/**
	 * Utility to retrieve an ImageIcon by full filename.
	 * The filename includes the extension, and the base class is where the resource is to be found.
	 * If the resource is not found, a null is returned.
	 *
	 * @param	filename	The filename with extension
	 * @param	clazz		The base class
	 * @return				ImageIcon found or null
	 */
	public static ImageIcon getIconFromResource(String filename, Class<?> clazz){
		ImageIcon result = null;
		String imgLocation = new StringBuilder(IMAGES).append(filename).toString();
		URL imageURL = clazz.getResource(imgLocation);
		if(imageURL != null){
			result = new ImageIcon(imageURL, filename);
		}else{
			LOGGER.finest(new StringBuilder("Resource not found: ").append(imgLocation).toString());
		}
		
		return result;
	}
	
	
	/**
	 * @param	root	The root filename
	 * @param	clazz	The base class
	 * @return			BufferedImage or null
	 */
	public static BufferedImage getImageFromResource(String root, Class<?> clazz){
		BufferedImage bi = null;

		String imgLocation = new StringBuilder(IMAGES).append(root).toString();
		URL imageURL = clazz.getResource(imgLocation);
		if(imageURL != null){
			try {
				bi = ImageIO.read(imageURL);
			} catch (IOException ioe) {
				LOGGER.finest(ioe.getMessage());
			}
		}else{
			LOGGER.finest(new StringBuilder("Resource not found: ").append(imgLocation).toString());
		}		
		return bi;
	}
	
	public static Font getMetricFont(){
		return METRIC_FONT;
	}
	

}
