/*
 * Combo box for choosing a unit of measure among inches, centimetres and pixels, in that order,
 * with its font, size and tooltip set in createContent. getUnitOfMeasure and setUnitOfMeasure read
 * and change the selection, and main shows the box alone in a frame.
 */
package com.branono.ui.widgets;

import com.branono.core.PropertyManager;
import com.branono.core.UnitOfMeasure;
import com.branono.ui.Constants;
import com.branono.ui.UiUtils;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class UnitOfMeasureComp extends JComboBox {

	private static final long serialVersionUID = 3689406951304905111L;
	private static PropertyManager pm = PropertyManager.getInstance();
	private static Logger LOGGER = Logger.getLogger(UnitOfMeasureComp.class
			.getName());

	public UnitOfMeasureComp(ActionListener l) {

		// this() already runs createContent, so this constructor runs it a second time and repeats
		// the same settings. The listener is added only after setup.
		this();
		createContent();
		addActionListener(l);
	}

	public UnitOfMeasureComp() {
		// An array-backed JComboBox selects its first entry, so inches is chosen until
		// setUnitOfMeasure changes it.
		super(new Object[] { UnitOfMeasure.inches,
				UnitOfMeasure.centimeters, UnitOfMeasure.pixels });

		createContent();

	}

	protected void createContent() {

		setOpaque(false);

		setFont(UiUtils.getMetricFont());
		setPreferredSize(new Dimension(30, 30));

		String result = pm.getValue(
				Constants.ui_fn, Constants.label_uom);
		setToolTipText(result);

	}

	public UnitOfMeasure getUnitOfMeasure() {

		// The cast relies on the list holding only the three UnitOfMeasure entries.
		UnitOfMeasure selected = (UnitOfMeasure) getSelectedItem();
		LOGGER.finest("Selected " + selected);

		return selected;
	}

	public void setUnitOfMeasure(UnitOfMeasure uom) {

		setSelectedItem(uom);

		return;
	}

	/**
	 * 
	 * Create the GUI on the event-dispatching thread, but first create the
	 * UnitOfMeasureComp.
	 * 
	 */

	private static void createAndShowGUI() {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setContentPane(new UnitOfMeasureComp());
		frame.pack();

		frame.setLocationRelativeTo(null);
		frame.setVisible(true);

		PropertyManager pm = PropertyManager.getInstance();
		String title = "DLL ver : " + pm.getValue(Constants.version);

		frame.setTitle("UOM Button : " + title);

	}

	public static void main(String args[]) {

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				createAndShowGUI();
			}
		});

	}
}
