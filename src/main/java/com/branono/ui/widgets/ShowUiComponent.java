package com.branono.ui.widgets;

import com.branono.core.PropertyManager;
import com.branono.ui.Constants;
import com.branono.ui.UiUtils;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * 
 * Check box toggling whether the source's own UI is shown, displayed as an
 * image by default.
 * 
 */
public class ShowUiComponent extends JCheckBox implements TwainUsability {

	private static final long serialVersionUID = -6176343313209520276L;
	private PropertyManager pm = PropertyManager.getInstance();

	public ShowUiComponent(ActionListener al) {
		this();
		addActionListener(al);
	}

	public ShowUiComponent() {

		createContent();

	}

	protected void createContent() {

		String result;

		setBorderPainted(true);
		setOpaque(true);
		setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));

		result = pm
				.getValue(
						Constants.ui_fn,
						Constants.label_show_ui_tooltip);
		setToolTipText(result);

		// Create the image usage state of the button.
		showAsImage();

	} // end of createContent()

	/**
	 * 
	 * Get the image which represents this element.
	 * 
	 */
	public ImageIcon getUsabiltyImage() {

		String result;
		ImageIcon imageIcon;

		result = pm.getValue(
				Constants.ui_fn,
				Constants.image_show_ui);
		imageIcon = UiUtils.getIconFromResource(result, getClass());

		return (imageIcon);
	}

	/**
	 * 
	 * Make the button's usage an image.
	 * 
	 */
	public void showAsImage() {

		String result;
		ImageIcon imageIcon;

		setAlignmentX(CENTER_ALIGNMENT);
		setAlignmentY(CENTER_ALIGNMENT);

		// Set the icon.
		result = pm.getValue(
				Constants.ui_fn,
				Constants.image_show_ui);
		imageIcon = UiUtils.getIconFromResource(result, getClass());
		setIcon(imageIcon);

		result = pm
				.getValue(
						Constants.ui_fn,
						Constants.image_dont_show_ui);
		imageIcon = UiUtils.getIconFromResource(result, getClass());
		setPressedIcon(imageIcon);
		setSelectedIcon(imageIcon);

		// No text.
		setText("");
	}

	/**
	 * 
	 * Put both up and have an image and text
	 * 
	 */
	public void showAsImageText() {

		showAsImage();

		String result = pm
				.getValue(
						Constants.ui_fn,
						Constants.label_show_ui);
		setText(result);

		return;
	}

	/**
	 * 
	 * Get the text which represents this element.
	 * 
	 */
	public String getUsabiltyText() {

		String result = pm
				.getValue(
						Constants.ui_fn,
						Constants.label_show_ui);

		return (result);
	}

	/**
	 * 
	 * Make the button's usage text.
	 * 
	 */
	public void showAsText() {

		setText(getUsabiltyText());
		setIcon(null);

		return;
	}

	/**
	 * 
	 * Create the GUI on the event-dispatching thread, but first create the
	 * ShowUiComponent
	 * 
	 */

	private static void createAndShowGUI() {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setContentPane(new ShowUiComponent());
		frame.pack();

		frame.setLocationRelativeTo(null);
		frame.setVisible(true);

		PropertyManager pm = PropertyManager.getInstance();
		String title = "DLL ver : " + pm.getValue(Constants.version);

		frame.setTitle("Acquire Button : " + title);
	}

	public static void main(String args[]) {

		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				createAndShowGUI();
			}
		});
	}

} // end of ShowUiComponent
