/*
 * Holds an image together with a smaller thumbnail, which is either given, scaled to a requested
 * size or derived from the image's own size; setImage rebuilds the thumbnail so the two stay in
 * step.
 */
package com.branono.ui.widgets;

import com.branono.image.ImageUtils;

import java.awt.image.BufferedImage;

public class AcquiredImage {
	private BufferedImage image;
	private BufferedImage thumbnail;
	
	public AcquiredImage(BufferedImage image, BufferedImage thumbnail) {
		this.image = image;
		this.thumbnail = thumbnail;
	}
	public AcquiredImage(BufferedImage image,int w, int h) {
		this.image = image;
		this.thumbnail = ImageUtils.getScaledBufferedImage(image, w, h);
	}
	public AcquiredImage(BufferedImage image) {
		this.image = image;
		buildThumbnail();
	}

	public BufferedImage getThumbnail() {
		return thumbnail;
	}
	
	public BufferedImage getImage() {
		return image;
	}
	
	public void setImage(BufferedImage image) {
		this.image = image;
		buildThumbnail();
	}
	
	/**
	 * Each side is a twentieth of the image, or a tenth if that is under 50: 2000x600 gives w=100,
	 * and h=30 becomes 60, so 100x60; a null image throws NullPointerException.
	 */
	private void buildThumbnail() {
		int h = image.getHeight()/20;
		if(h<50) {
			h = image.getHeight()/10;
		}
		int w = image.getWidth()/20;
		if(w<50) {
			w = image.getWidth()/10;
		}
		thumbnail = ImageUtils.getScaledBufferedImage(image, w, h);
	}
}
