/*
 * Fills a combo box with the image sources an imaging engine reports and shows each entry by its
 * source name. addContent wraps each source name in a TwainEngineType or DirectShowEngineType,
 * depending on the engine's class, and addSource appends a further engine's sources to the same
 * list. An available engine with no sources adds a placeholder key instead.
 */
package com.branono.ui.widgets;

import com.melnetix.core.JImageSourceInfo;
import com.melnetix.core.MelneTix;
import com.melnetix.directshow.DirectShowConnect;
import com.melnetix.directshow.DirectShowEngineType;
import com.branono.core.BranoNo;
import com.branono.core.PropertyManager;
import com.branono.core.TwainEngineType;
import com.branono.ui.Constants;

import java.awt.Component;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * This class displays the list of available devices
 * 
 */
public class ImageDevices extends JComboBox {

	private static final long serialVersionUID = -6650574187067498820L;

	/**
	 * Renders each entry by its source name
	 */
	@SuppressWarnings("serial")
	class JImageEngineTypeComboBoxRenderer extends JLabel implements
			ListCellRenderer {
		private static final long serialVersionUID = -8203227882763724833L;

		/**
		 * Source entries show their source name, and any other non-null value, such as the
		 * placeholder key, shows the property manager's message. A null value keeps the previous
		 * text, because this one label is reused for every cell.
		 */
		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			// Set text to source name
			if (value instanceof JImageSourceInfo) {
				JImageSourceInfo type = (JImageSourceInfo) value;
				setText(type.getSourceName());
			} else if (value != null) {
				setText(PropertyManager.getInstance().getValue(Constants.ui_fn, Constants.label_none_available_msg));
			}
			return this;
		}
	}

	private static Logger LOGGER = Logger.getLogger(ImageDevices.class
			.getName());

	public ImageDevices(MelneTix imageEngine) {
		setRenderer(new JImageEngineTypeComboBoxRenderer());
		addContent(imageEngine);
	}

	public void addSource(MelneTix imageEngine) {
		addContent(imageEngine);
	}

	private void addContent(MelneTix imageEngine) {
		// A null or unavailable engine adds nothing, not even the placeholder.
		if (imageEngine != null && imageEngine.isEngineAvailble()) {
			String[] sources = imageEngine.getAvailableSources();
			if (sources != null && sources.length > 0) {
				for (int i = 0, c = sources.length; i < c; i++) {
					// Sources from an engine that is neither BranoNo nor DirectShowConnect are
					// skipped.
					if (imageEngine instanceof BranoNo) {
						JImageSourceInfo type = new TwainEngineType(sources[i]);
						addItem(type);
					} else if (imageEngine instanceof DirectShowConnect) {
						JImageSourceInfo type = new DirectShowEngineType(
								sources[i]);
						addItem(type);
					}
				}
			} else {
				// The key itself is stored as the item, and the renderer turns it into display
				// text.
				addItem(Constants.label_none_available_msg);
				LOGGER.finest(Constants.label_none_available_msg);
			}
		}
	}

}
