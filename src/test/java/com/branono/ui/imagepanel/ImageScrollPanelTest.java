/*
 * Shares one DefaultListModel between a ThumbnailComboBox and an ImageScrollPanel. It checks that
 * the panel shows the image the combo selects and follows later edits and removals in the model.
 * Its rulers must take the image size, and a unit change must reach both rulers and the corner
 * combo. A region dragged on its picture must be cropped. The select helper sets the combo index
 * and then passes the panel a contents-changed event for that index.
 */
package com.branono.ui.imagepanel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.branono.core.UnitOfMeasure;
import com.branono.ui.widgets.AcquiredImage;
import com.branono.ui.widgets.ThumbnailComboBox;
import com.branono.ui.widgets.UnitOfMeasureComp;

import java.awt.Image;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.event.ListDataEvent;

import org.junit.jupiter.api.Test;

class ImageScrollPanelTest {

	/**
	 * One model feeds both widgets, so images added through the combo are the entries the panel
	 * reads.
	 */
	private final DefaultListModel<AcquiredImage> model = new DefaultListModel<>();
	private final ThumbnailComboBox thumbnails = new ThumbnailComboBox(model);
	private final ImageScrollPanel panel = new ImageScrollPanel(model);

	private BufferedImage image(int w, int h) {
		BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		// A single blue pixel at (2, 3) lets a crop's top-left be checked.
		bi.setRGB(2, 3, 0xff0000ff);
		return bi;
	}

	private void select(int index) {
		thumbnails.setSelectedIndex(index);
		panel.contentsChanged(new ListDataEvent(thumbnails, ListDataEvent.CONTENTS_CHANGED, index, index));
	}

	private Image shown() {
		ImageIcon icon = (ImageIcon) panel.getPicture().getIcon();
		// A picture with nothing shown has no icon, which this reports as null.
		return icon == null ? null : icon.getImage();
	}

	@Test
	void showsTheSelectedImageAndFollowsTheModel() {
		BufferedImage first = image(40, 30);
		thumbnails.addAcquiredImage(new AcquiredImage(first));
		// The event is sent by hand after the first add, so the panel must show the image without
		// any selection change.
		panel.contentsChanged(new ListDataEvent(thumbnails, ListDataEvent.CONTENTS_CHANGED, 0, 0));
		assertSame(first, shown());

		BufferedImage second = image(50, 20);
		thumbnails.addAcquiredImage(new AcquiredImage(second));
		select(1);
		assertSame(second, shown());
		JScrollPane pane = (JScrollPane) panel.getComponent(0);
		// The rulers follow the second image's 50 by 20 size: 50 wide across the top and 20 tall
		// down the side.
		assertEquals(50, pane.getColumnHeader().getView().getPreferredSize().width);
		assertEquals(20, pane.getRowHeader().getView().getPreferredSize().height);

		BufferedImage rotated = image(20, 50);
		AcquiredImage ai = model.get(1);
		ai.setImage(rotated);
		// Setting the same element again makes DefaultListModel fire a change for index 1, which
		// is how a replaced image reaches the panel.
		model.set(1, ai);
		assertSame(rotated, shown());

		select(-1);
		// A selection of -1 leaves the last image shown.
		assertSame(rotated, shown());

		model.remove(0);
		assertNull(shown());
	}

	@Test
	void unitOfMeasureSwitchesBothRulersAndTheCombo() {
		panel.setUnitOfMeasure(UnitOfMeasure.pixels);
		JScrollPane pane = (JScrollPane) panel.getComponent(0);
		assertEquals(UnitOfMeasure.pixels, ((Ruler) pane.getColumnHeader().getView()).getUom());
		assertEquals(UnitOfMeasure.pixels, ((Ruler) pane.getRowHeader().getView()).getUom());
		UnitOfMeasureComp combo = (UnitOfMeasureComp) ((java.awt.Container) pane.getCorner(JScrollPane.UPPER_LEFT_CORNER)).getComponent(0);
		assertEquals(UnitOfMeasure.pixels, combo.getUnitOfMeasure());
	}

	@Test
	void cropSelfCutsTheDraggedRegion() {
		BufferedImage bi = image(40, 30);
		thumbnails.addAcquiredImage(new AcquiredImage(bi));
		select(0);
		ScrollablePicture picture = panel.getPicture();
		picture.dispatchEvent(new MouseEvent(picture, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 11, 8, 1, false, MouseEvent.BUTTON1));
		picture.dispatchEvent(new MouseEvent(picture, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 2, 3, 1, false, MouseEvent.BUTTON1));
		// Press at (11, 8) and drag to (2, 3). Corners are inclusive, so the crop is 11-2+1 = 10
		// wide and 8-3+1 = 6 tall, and the blue pixel at (2, 3) becomes its top-left.
		panel.cropSelf();
		BufferedImage cropped = panel.getBufferedImage();
		assertEquals(10, cropped.getWidth());
		assertEquals(6, cropped.getHeight());
		assertEquals(0xff0000ff, cropped.getRGB(0, 0));
	}
}
