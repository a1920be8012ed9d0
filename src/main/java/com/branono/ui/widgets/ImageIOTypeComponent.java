package com.branono.ui.widgets;

import com.branono.core.PropertyManager;
import com.branono.ui.Constants;
import com.branono.ui.UiUtils;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * This class represents the IO type. i.e. Memory or File <code>isSelected</code> false - Memory <code>isSelected</code> true -
 * File <p>
 * This will a manually controlled component
 */
public class ImageIOTypeComponent extends JCheckBox implements ItemListener,
		TwainUsability {
	private static final long serialVersionUID = -6176343313209520276L;
	/**
	 * Reference to the property manager
	 */
	private PropertyManager pm = PropertyManager.getInstance();

	/**
	 * Constructs a empty <code>ImageIOTypeComponent</code>.
	 */
	public ImageIOTypeComponent() {
		createContent();
	}

	/**
	 * Determine if image IO type is memory.
	 * 
	 * @return boolean
	 */
	public boolean isUsingMemory() {
		return !isSelected();
	}

	/**
	 * Determine if image IO type is file.
	 * 
	 * @return boolean
	 */
	public boolean isUsingFile() {
		if (isSelected())
			return true;
		else
			return false;
	}

	public void itemStateChanged(ItemEvent e) {
		String tooltip;
		String text;
		if (isSelected()) {
			tooltip = pm.getValue(Constants.ui_fn,
					Constants.label_use_file_toolip);
			text = pm.getValue(Constants.ui_fn, Constants.label_use_file);
		} else {
			tooltip = pm.getValue(Constants.ui_fn,
					Constants.label_use_memory_tooltip);
			text = pm.getValue(Constants.ui_fn, Constants.label_use_memory);
		}
		if (getText() != null && getText().length() > 0) {
			setText(text);
		}
		setToolTipText(tooltip);
	}

	/**
	 * Set's the image type as memory
	 */
	public void setUseMemory() {
		String name = pm.getValue(Constants.ui_fn, Constants.label_use_memory);
		setText(name);
		setSelected(false);
	}

	/**
	 * Set's the image type as file
	 */
	public void setUseFile() {
		String name = pm.getValue(Constants.ui_fn, Constants.label_use_file);
		setText(name);
		setSelected(true);
	}

	/**
	 * Create the content
	 */
	protected void createContent() {
		setBorderPainted(true);
		setOpaque(true);
		String name = pm.getValue(Constants.ui_fn,
				Constants.label_use_memory_tooltip);
		setToolTipText(name);
		addItemListener(this);
		// Show as image
		showAsImage();
	}

	/**
	 * Show as a floating window
	 * 
	 */
	private static void createAndShowGUI() {
		// Create and set up the window.
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Add content to the window.
		ImageIOTypeComponent c = new ImageIOTypeComponent();
		frame.setContentPane(c);

		// Display the window.
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		// Build title
		PropertyManager pm = PropertyManager.getInstance();
		String title = "DLL ver : " + pm.getValue(Constants.version);
		title = "Acquire Button : " + title;
		frame.setTitle(title);
	}

	/**
	 * Main method for testing.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// Schedule a job for the event-dispatching thread:
		// creating and showing this application's GUI.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				createAndShowGUI();
			}
		});
	}

	@Override
	public void showAsImageText() {
		showAsImage();
		String name = pm.getValue(Constants.ui_fn, isSelected() ? Constants.label_use_file : Constants.label_use_memory);
		setText(name);
	}

	@Override
	public void showAsImage() {
		String name = pm.getValue(Constants.ui_fn, Constants.image_use_file);
		ImageIcon ico = UiUtils.getIconFromResource(name, getClass());
		setSelectedIcon(ico);
		setPressedIcon(ico);
		setIcon(getUsabiltyImage());
		setText("");
	}

	@Override
	public ImageIcon getUsabiltyImage() {
		String name = pm.getValue(Constants.ui_fn, Constants.image_use_memory);
		ImageIcon ico = UiUtils.getIconFromResource(name, getClass());
		return ico;
	}

	@Override
	public void showAsText() {
		String name = pm.getValue(Constants.ui_fn, Constants.label_use_memory);
		if (isSelected())
			name = pm.getValue(Constants.ui_fn, Constants.label_use_file);
		setText(name);
		setIcon(null);
	}

	@Override
	public String getUsabiltyText() {
		return getText();
	}

}
