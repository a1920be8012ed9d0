package com.branono.ui.widgets;

import com.branono.core.PropertyManager;
import com.branono.ui.Constants;
import com.branono.ui.UiUtils;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * This class represents the Rotate image 90 degrees
 * <p>
 * This will a manually controlled component
 */
public class Rotate90ImageComponent extends JButton implements TwainUsability {
	private static final long serialVersionUID = -3753142585914252006L;
	/**
	 * Reference to the property manager
	 */
	private PropertyManager pm = PropertyManager.getInstance();

	/**
	 * Constructs a empty <code>Rotate90ImageComponent</code>.
	 */
	public Rotate90ImageComponent() {
		createContent();
	}

	/**
	 * Create the content
	 */
	protected void createContent() {
		// Set the tooltip
		String name = pm.getValue(Constants.ui_fn,
				Constants.label_rotate_90_tooltip);
		setToolTipText(name);
		// Show as image
		showAsImage();
	}

	@Override
	public String getUsabiltyText() {
		String result = pm.getValue(Constants.ui_fn, Constants.label_rotate_90);
		return result;
	}

	@Override
	public ImageIcon getUsabiltyImage() {
		String name = pm.getValue(Constants.ui_fn, Constants.image_rotate_90);
		ImageIcon ico = UiUtils.getIconFromResource(name, getClass());
		return ico;
	}

	@Override
	public void showAsImage() {
		setAlignmentX(JButton.CENTER_ALIGNMENT);
		setAlignmentY(JButton.CENTER_ALIGNMENT);
		setIcon(getUsabiltyImage());
		setText("");
	}

	@Override
	public void showAsImageText() {
		showAsImage();
		showAsText();
	}

	@Override
	public void showAsText() {
		setText(getUsabiltyText());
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
		Rotate90ImageComponent c = new Rotate90ImageComponent();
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

}
