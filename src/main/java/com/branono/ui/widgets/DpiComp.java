package com.branono.ui.widgets;

import com.branono.core.Dpi;
import com.branono.core.PropertyManager;
import com.branono.ui.Constants;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This class represents the DPI selection component
 * 
 */
public class DpiComp extends JPanel {
	private static final long serialVersionUID = -8086086279483767931L;
	/**
	 * Property manager
	 */
	private static PropertyManager pm = PropertyManager.getInstance();
	private static Logger LOGGER = Logger.getLogger(DpiComp.class.getName());
	/**
	 * DPI drop down box
	 */
	private JComboBox dpi;
	/**
	 * Enable/disable label
	 */
	private JCheckBox label;
	/**
	 * Panel for enabling and disabling relevent components
	 */
	private JPanel enableDisablePanel;

	/**
	 * Constructs a DpiComp with an action listener
	 * 
	 * @param l
	 */
	public DpiComp(ActionListener l) {
		createContent();
		dpi.addActionListener(l);
	}

	/**
	 * Constructs a DpiComp without an action listener
	 */
	public DpiComp() {
		createContent();
	}

	/**
	 * Creates the content
	 */
	@SuppressWarnings({ "unchecked", "serial" })
	protected void createContent() {
		setOpaque(false);
		enableDisablePanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 4, 0));
		enableDisablePanel.setOpaque(false);
		String result = pm.getValue(Constants.ui_fn, Constants.label_dpi);

		Object[] setObjects = { Dpi.one_hundred, Dpi.two_hundred,
				Dpi.three_hundred, Dpi.four_hundred, Dpi.six_hundred,
				Dpi.eight_hundred, Dpi.one_thousand, Dpi.twelve_hundred,
				Dpi.sixteen_hundred, Dpi.nine_teen_thousand,
				Dpi.thirty_two_thousand };
		dpi = new JComboBox(setObjects);
		dpi.setOpaque(false);
		label = new JCheckBox(result);
		label.setOpaque(false);
		label.setSelected(false);
		label.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				boolean cropImage = e.getStateChange() == ItemEvent.SELECTED;
				enableControls(cropImage);
			}
		});
		dpi.setPreferredSize(new Dimension(60, 30));
		result = pm.getValue(Constants.ui_fn, Constants.label_dpi_tooltip);
		dpi.setToolTipText(result);
		dpi.setEnabled(false);
		label.setToolTipText(result);
		add(label);
		enableDisablePanel.add(dpi);
		add(enableDisablePanel);
	}

	/**
	 * Returns the DPI
	 * 
	 * @return Dpi
	 */
	public Dpi getDPI() {
		Dpi o = (Dpi) dpi.getSelectedItem();
		LOGGER.finest("DPI " + o);
		return o;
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
		DpiComp c = new DpiComp(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The event comes from the drop down box, not the panel
				JComboBox bc = (JComboBox) e.getSource();
				System.out.println("Selected " + bc.getSelectedItem());
			}
		});
		frame.setContentPane(c);

		// Display the window.
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		// Build title
		PropertyManager pm = PropertyManager.getInstance();
		String title = "DLL ver : " + pm.getValue(Constants.version);
		frame.setTitle("BitDepthComp  : " + title);
	}

	/**
	 * Is the DPI option selected
	 * 
	 * @return boolean
	 */
	public boolean isSelected() {
		return label.isSelected();
	}

	/**
	 * Enable the controls
	 * 
	 * @param b
	 */
	protected void enableControls(boolean b) {
		Component[] c = enableDisablePanel.getComponents();
		for (int i = 0; i < c.length; i++) {
			Component component = c[i];
			component.setEnabled(b);
		}
	}

	/**
	 * Main method for testing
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
