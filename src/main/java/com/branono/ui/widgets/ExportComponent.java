package com.branono.ui.widgets;

import com.branono.core.PropertyManager;
import com.branono.ui.Constants;
import com.branono.ui.UiUtils;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * This class represents the export component
 * 
 */
public class ExportComponent extends JButton implements TwainUsability {

	private static final long serialVersionUID = 186789897L;
	/**
	 * Reference to the property manager
	 */
	private PropertyManager pm = PropertyManager.getInstance();

	/**
	 * Constructs an <code>ExportComponent</code> with an action listener.
	 */
	public ExportComponent(ActionListener al) {
		this();
		addActionListener(al);
	}

	/**
	 * Constructs a empty <code>ExportComponent</code>.
	 */
	public ExportComponent() {
		createContent();
	}

	/**
	 * Create the content
	 */
	protected void createContent() {
		// Set the tooltip
		String name = pm.getValue(Constants.ui_fn, Constants.label_export_tool_tip);
		setToolTipText(name);
		// Show as image
		showAsImage();
	}

	@Override
	public ImageIcon getUsabiltyImage() {
		String name = pm.getValue(Constants.ui_fn, Constants.image_export);
		ImageIcon ico = UiUtils.getIconFromResource(name, getClass());
		return ico;
	}

	@Override
	public String getUsabiltyText() {
		String name = pm.getValue(Constants.ui_fn, Constants.label_export);
		return name;
	}

	@Override
	public void showAsImage() {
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
		ExportComponent c = new ExportComponent();
		frame.setContentPane(c);

		// Display the window.
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		// Build title
		PropertyManager pm = PropertyManager.getInstance();
		String title = "DLL ver : " + pm.getValue(Constants.version);
		frame.setTitle("Acquire Button : " + title);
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
