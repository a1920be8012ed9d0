package com.branono.ui.dialogs;

import com.branono.image.ImageUtils;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * The export dialog's accessory: a thumbnail of the image being exported, kept shown as the
 * file chooser changes.
 */
public class PreviewPane extends JComponent implements PropertyChangeListener {

	private static final long serialVersionUID = -2751066316413862306L;
	private static final int SIZE = 150;
	private static final int GAP = 5;

	private final ImageIcon thumbnail;

	/**
	 * Constructs a preview of the image.
	 * 
	 * @param bi
	 */
	public PreviewPane(BufferedImage bi) {
		thumbnail = ImageUtils.getScaledIcon(bi, SIZE, SIZE);
		setPreferredSize(new Dimension(SIZE + 2 * GAP, SIZE + 2 * GAP));
	}

	/**
	 * Repaints the thumbnail whenever the file chooser changes.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent e) {
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		thumbnail.paintIcon(this, g, GAP, GAP);
	}
}
