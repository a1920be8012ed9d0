package com.branono.ui.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.branono.core.PropertyManager;
import com.branono.ui.Constants;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Drives the thumbnail list through its model. It covers adding images, where null is ignored, and
 * rendering each cell as its position out of the total with a thumbnail. It also covers deleting
 * the selection and the right-click menu, whose export and copy items call the listeners added for
 * them. JUnit builds a fresh model and list for each test method.
 */
class ThumbnailComboBoxTest {

	private final DefaultListModel<AcquiredImage> model = new DefaultListModel<>();
	private final ThumbnailComboBox thumbnails = new ThumbnailComboBox(model);

	private BufferedImage add(int w, int h) {
		BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		thumbnails.addAcquiredImage(new AcquiredImage(bi));
		return bi;
	}

	@Test
	void addsRendersSelectsAndDeletes() {
		BufferedImage first = add(600, 400);
		BufferedImage second = add(300, 200);
		thumbnails.addAcquiredImage(null);
		assertEquals(2, model.getSize());
		assertNull(thumbnails.getSelectedImage());

		// Cell 1 is rendered as selected. For its 300 by 200 image, 300/20 = 15 is under fifty, so
		// the thumbnail is 300/10 = 30 wide.
		JLabel cell = (JLabel) thumbnails.getCellRenderer().getListCellRendererComponent(thumbnails, model.get(1), 1, true, false);
		assertEquals("2 of 2", cell.getText());
		assertEquals(30, cell.getIcon().getIconWidth());
		assertEquals(thumbnails.getSelectionBackground(), cell.getBackground());

		thumbnails.setSelectedIndex(1);
		assertSame(second, thumbnails.getSelectedImage());
		// Deleting the last entry moves the selection to the one before it.
		thumbnails.deleteSelectedAcquiredImage();
		assertEquals(1, model.getSize());
		assertEquals(0, thumbnails.getSelectedIndex());
		assertSame(first, thumbnails.getSelectedImage());
	}

	/**
	 * Depth-first search for a menu item with the given text. Returns null when no descendant
	 * matches.
	 */
	private JMenuItem item(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof JMenuItem && text.equals(((JMenuItem) child).getText())) {
				return (JMenuItem) child;
			}
			if (child instanceof Container) {
				JMenuItem found = item((Container) child, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	void popupItemsReachTheirListeners() throws Exception {
		add(300, 200);
		add(400, 200);
		List<String> heard = new ArrayList<>();
		thumbnails.addExportActionListener(e -> heard.add("export"));
		thumbnails.addCopyActionListener(e -> heard.add("copy"));
		PropertyManager pm = PropertyManager.getInstance();
		JFrame frame = new JFrame();
		// The frame must be visible before a popup can open, and all of this work runs on the
		// event thread.
		SwingUtilities.invokeAndWait(() -> {
			frame.add(thumbnails);
			frame.pack();
			frame.setVisible(true);
			thumbnails.setSelectedIndex(1);
			for (String key : new String[] { Constants.label_export, Constants.label_copy_menu, Constants.label_delete_image }) {
				Point p = thumbnails.indexToLocation(1);
				// A fresh right-click on cell 1, flagged as a popup trigger, opens the menu again
				// for each item.
				thumbnails.dispatchEvent(new MouseEvent(thumbnails, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON3_DOWN_MASK,
						p.x + 1, p.y + 1, 1, true, MouseEvent.BUTTON3));
				JMenuItem menuItem = null;
				// The popup may live in its own window or inside the frame, so every open window
				// is searched and the first match is kept.
				for (Window w : Window.getWindows()) {
					menuItem = menuItem != null ? menuItem : item(w, pm.getValue(Constants.ui_fn, key));
				}
				menuItem.doClick();
			}
		});
		frame.dispose();
		// Delete has no listener here, so its effect shows only as one entry left of two.
		assertEquals(List.of("export", "copy"), heard);
		assertEquals(1, model.getSize());
	}
}
