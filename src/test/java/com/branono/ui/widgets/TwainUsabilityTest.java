/*
 * Checks every toolbar widget in the table against the UI properties: its tooltip and its three
 * display modes, which are image only, text only and both. Each row holds the widget, then the
 * keys of its image, label and tooltip. Each widget is used both as a button and as a
 * TwainUsability. A second test checks the memory/file toggle and how its tooltip, text and icon
 * follow the mode.
 */
package com.branono.ui.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.branono.core.PropertyManager;
import com.branono.ui.Constants;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

class TwainUsabilityTest {

	private final PropertyManager pm = PropertyManager.getInstance();

	/**
	 * Fails with the key's name when the property is missing, so a bad key shows up at once and
	 * not later as a null mismatch.
	 */
	private String ui(String key) {
		String value = pm.getValue(Constants.ui_fn, key);
		assertNotNull(value, key);
		return value;
	}

	@Test
	void everyWidgetShowsItsIconAndLabel() {
		Object[][] widgets = {
				{ new AcquireImageComponent(), "image_acquire", "label.acquire_button", "label.acquire_button_tooltip" },
				{ new ShowUiComponent(), "image_show_ui", "label.show_ui_button", "label.show_ui_button_tooltip" },
				{ new ImageIOTypeComponent(), "image.use_memory", "label.use_memory", "label.use_memory_tooltip" },
				{ new DeleteImageComponent(), "image_delete_image", "label_delete_image", "label_delete_image_tooltip" },
				{ new Rotate90ImageComponent(), "image_rotate_90", "label_rotate_90", "label_rotate_90_tooltip" },
				{ new Rotate270ImageComponent(), "image_rotate_270", "label_rotate_270", "label_rotate_270_tooltip" },
				{ new FlipImageVerticallyComponent(), "image_flip_vertically", "label_flip_vert", "label_flip_vert_tooltip" },
				{ new FlipImageHorizontallyComponent(), "image_flip_horizontally", "label_flip_horiz", "label_flip_horiz_tooltip" },
				{ new CombineImageVerticallyComponent(), "image_combine_vertical", "label_combine_v", "label_combine_v_tooltip" },
				{ new CombineImageHorizontallyComponent(), "image_combine", "label_combine", "label_combine_tooltip" },
				{ new CropImageComponent(), "image_crop_image", "label_crop_enabled", "label_crop_selection_tip" },
				{ new ExportComponent(), "image_export", "label_export", "label_export_tip" } };
		for (Object[] row : widgets) {
			AbstractButton button = (AbstractButton) row[0];
			TwainUsability widget = (TwainUsability) row[0];
			String image = ui((String) row[1]);
			String label = ui((String) row[2]);
			assertEquals(ui((String) row[3]), button.getToolTipText());

			widget.showAsImage();
			// The icon's description holds the image property value, which tells which picture is
			// loaded. The key is used as the failure message.
			assertEquals(image, ((ImageIcon) button.getIcon()).getDescription(), (String) row[1]);
			// Every widget's icon is expected to be 32 pixels wide.
			assertEquals(32, button.getIcon().getIconWidth());
			// Image-only mode leaves the text empty.
			assertEquals("", button.getText());

			widget.showAsText();
			assertEquals(label, button.getText());
			assertEquals(label, widget.getUsabiltyText());

			widget.showAsImageText();
			assertEquals(image, ((ImageIcon) button.getIcon()).getDescription());
			assertEquals(label, button.getText());
			// getUsabiltyImage carries the same description as the button's icon.
			assertEquals(image, widget.getUsabiltyImage().getDescription());
		}
	}

	@Test
	void imageIoTypeIsMemoryUnselectedAndFileSelected() {
		ImageIOTypeComponent io = new ImageIOTypeComponent();
		// Each mode switch also swaps the tooltip.
		io.setUseMemory();
		assertEquals(true, io.isUsingMemory());
		assertEquals(false, io.isUsingFile());
		assertEquals(ui("label.use_memory_tooltip"), io.getToolTipText());
		io.setUseFile();
		assertEquals(false, io.isUsingMemory());
		assertEquals(true, io.isUsingFile());
		assertEquals(ui("label.use_file_tooltip"), io.getToolTipText());
		// In both text-only and image-and-text display, the text follows the current mode.
		io.showAsText();
		assertEquals(ui("label.use_file"), io.getText());
		io.showAsImageText();
		assertEquals(ui("label.use_file"), io.getText());
		// The file picture is set as the toggle's selected icon, not its main one.
		assertEquals(ui("image.use_file"), ((ImageIcon) io.getSelectedIcon()).getDescription());
		io.setUseMemory();
		io.showAsText();
		assertEquals(ui("label.use_memory"), io.getText());
	}
}
