/*
 * List of acquired images shown as thumbnails, each captioned with its position such as "2 of 5",
 * with single selection. A right-click on the selected cell opens a popup whose delete entry
 * removes that image here, while the export and copy entries only call listeners that callers
 * register. Images enter through addAcquiredImage and are read back as full images through
 * getSelectedImage. The model must be a DefaultListModel holding AcquiredImage objects, since the
 * methods cast to those types.
 */
package com.branono.ui.widgets;

import com.branono.core.PropertyManager;
import com.branono.ui.Constants;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.logging.Logger;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

public class ThumbnailComboBox extends JList {

	private static final long serialVersionUID = -6965494812499802646L;

	private static Logger LOGGER = Logger.getLogger(ThumbnailComboBox.class
			.getName());

	private static PropertyManager pm = PropertyManager.getInstance();

	private JMenuItem delmenuItem, exportmenuItem, copymenuItem;


	private JPopupMenu	popup		=	new	JPopupMenu();
	
	ActionListener		delMenuListener	=	new	ActionListener()	{
		public void actionPerformed(ActionEvent	 event)	{
			LOGGER.warning("Popup menu item [" + event.getActionCommand()	+
					               "] was pressed.");
			
			deleteSelectedAcquiredImage();
			
			} //end actionPerformed
	};


	/**
	 * One renderer label is reused for every cell, so each call overwrites its icon, caption and
	 * colours before returning it.
	 */
	class ComboBoxRenderer extends DefaultListCellRenderer {

		private static final long serialVersionUID = 1041999892097491263L;

		public ComboBoxRenderer() {
			setVerticalTextPosition(SwingConstants.BOTTOM);
			setHorizontalTextPosition(SwingConstants.CENTER);
			setOpaque(true);
			setHorizontalAlignment(SwingConstants.CENTER);
			setVerticalAlignment(SwingConstants.CENTER);
		}

		/*
		 * This method finds the image and text corresponding to the selected
		 * value and returns the label, set up to display the text and image.
		 */
		@Override
		public Component getListCellRendererComponent(
				JList list,
				Object value,
				int index,
				boolean isSelected,
				boolean cellHasFocus) {

			if (value != null) {

				if (value instanceof AcquiredImage) {

					AcquiredImage ai = (AcquiredImage) value;
					ImageIcon icon = new ImageIcon(ai.getThumbnail());
					setIcon(icon);
					// Positions are 1-based: index 0 in a three-item model gives "1 of 3".
					String text = String.valueOf(index + 1) + " of "
							+ list.getModel().getSize();
					setText(text);
					setFont(list.getFont());

				} else {
					// Values of another type only log this message, so the label keeps the icon
					// and text from the last cell drawn.
					LOGGER.warning("The model value is null");
				}
				// Check for selected state.
				if (isSelected) {
					setBackground(list.getSelectionBackground());
					setForeground(list.getSelectionForeground());
				} else {
					setBackground(list.getBackground());
					setForeground(list.getForeground());
				}
			} // end of value not null.
			return this;
		}
	} // end of ComboBoxRenderer here..

	public ThumbnailComboBox(DefaultListModel model) {
		super(model);
		init();
	}

	private void init() {
		ComboBoxRenderer renderer = new ComboBoxRenderer();
		setCellRenderer(renderer);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		setBorder(new EtchedBorder(EtchedBorder.RAISED));
		
		//create popup	menu	
		
		String	name	=	pm.getValue(Constants.ui_fn,Constants.label_delete_image); 
		delmenuItem	=	new	JMenuItem(name);
		
		name	=	pm.getValue(Constants.ui_fn,Constants.label_export);
		exportmenuItem	=	new	JMenuItem(name);
		
		name	=	pm.getValue(Constants.ui_fn,Constants.label_copy_menu);
		copymenuItem	=	new	JMenuItem(name);

		popup.add(delmenuItem);
		

		popup.add(exportmenuItem);
		popup.add(copymenuItem);
		
		// Only the delete item is wired here; export and copy do nothing until
		// addExportActionListener or addCopyActionListener attach listeners.
		delmenuItem.addActionListener(delMenuListener);
	
		//mouse click listner
		
		addMouseListener(new	MouseAdapter()	{
			public void mouseClicked(MouseEvent	 me)	{
				boolean	isRightMouse	=	SwingUtilities.isRightMouseButton(me);
				
				boolean	isSelEmpty	=	isSelectionEmpty();
				// The popup needs the right button, a selection, and a click whose nearest cell is
				// the selected one.
				boolean isSelIndex	=	locationToIndex(me.getPoint())	==	getSelectedIndex();
				
				if	(isRightMouse	&&	(!	isSelEmpty)	&&	isSelIndex)	{					
					//popup
					popup.show(ThumbnailComboBox.this,	me.getX(), me.getY());
				} //end if
			} //end mouseClicked
		});



	}
	
	
	
	//add action listener
	public	void addExportActionListener(ActionListener	l)	{
		exportmenuItem.addActionListener(l);
	}
	
	//add action listener
	public	void addCopyActionListener(ActionListener	l)	{
		copymenuItem.addActionListener(l);
	}
	
	
	//delete selected item(image)
	public void deleteSelectedAcquiredImage() {
		DefaultListModel model = (DefaultListModel) getModel();
		// Needs a selection: with none the index is -1 and the model's remove throws. The popup
		// guard only offers delete when a selection exists.
		model.remove(getSelectedIndex());
		setModel(model);
		validate();
		if (model.getSize() > 0) {
			// After a delete the first remaining image becomes selected, so deleting any of 3
			// leaves 2 with index 0 selected; an emptied list stays unselected.
			setSelectedIndex(0);
		}
	}

	// add an item (image)
	public void addAcquiredImage(AcquiredImage ai) {
		if (ai != null) {
			DefaultListModel model = (DefaultListModel) getModel();
			int pos = model.getSize();
			// Appending at the current size puts the image last, so its caption becomes "n of n";
			// a null image is ignored.
			model.add(pos, ai);

			validate();
		}
	}

	// get the current selected image
	public BufferedImage getSelectedImage() {
		BufferedImage bi = null;
		AcquiredImage ai = null;
		int pos = getSelectedIndex();
		DefaultListModel model = (DefaultListModel) getModel();
		// nothing selected gives -1
		if (model != null && pos >= 0) {

			// The cast assumes the model holds AcquiredImage objects; with no selection pos is -1
			// and null is returned.
			ai = (AcquiredImage) model.getElementAt(pos);

		}

		if (ai != null) {
			// get image from AcquiredImage
			bi = ai.getImage();
		}

		return bi;

	}

}
