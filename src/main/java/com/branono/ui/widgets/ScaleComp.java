/*
 * Panel pairing a check box with a 0–100 slider that stays disabled until the box is checked,
 * while every slider change rewrites the box text as a localized prefix plus the percentage. The
 * prefix and tooltip are read from PropertyManager in createContent. A "value" property event
 * moves the slider, which in turn updates the text through stateChanged. Callers read the outcome
 * through isSelected and getScale.
 */
package com.branono.ui.widgets;

import com.branono.core.PropertyManager;
import com.branono.ui.Constants;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ScaleComp extends JPanel implements ChangeListener,
		PropertyChangeListener {
	static final int SCALE_MIN = 0;
	static final int SCALE_MAX = 100;
	/**
	 * Starts at the maximum, which is why the check box text is built with "100%" before the
	 * slider exists.
	 */
	static final int SCALE_INIT_VAL = 100;
	private static final long serialVersionUID = 2688293609669443122L;
	private static PropertyManager pm = PropertyManager.getInstance();
	private static Logger LOGGER = Logger.getLogger(ScaleComp.class.getName());
	/**
	 * Static, so every instance shares one prefix, and each new ScaleComp overwrites it with the
	 * value read in createContent.
	 */
	private static String rootLabel;

	private JSlider scale;
	private JCheckBox label;

	public ScaleComp() {
		createContent();
	}

	protected void createContent() {

		String result;
		setOpaque(false);

		result = pm.getValue(
				Constants.ui_fn,
				Constants.label_scale);
		rootLabel = result;
		label = new JCheckBox(rootLabel + "100%");
		label.setOpaque(false);
		label.setAlignmentX(CENTER_ALIGNMENT);
		label.setSelected(false);

		label.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
				// Checking the box enables the slider and unchecking disables it again, matching
				// the disabled state the slider starts in.
				enableControls(selected);
			}
		});
		scale = new JSlider(JSlider.HORIZONTAL, SCALE_MIN, SCALE_MAX,
				SCALE_INIT_VAL);
		scale.setOpaque(false);
		scale.setMajorTickSpacing(25);
		scale.setMinorTickSpacing(5);
		scale.setPaintTicks(true);
		scale.setPaintTrack(true);
		scale.setPreferredSize(new Dimension(200, 35));
		scale.addChangeListener(this);
		result = pm
				.getValue(
						Constants.ui_fn,
						Constants.label_scale_tool_tip);
		scale.setToolTipText(result);
		scale.setEnabled(false);
		label.setToolTipText(result);
		add(label);
		add(scale);

	}

	/**
	 * The slider range 0..100 always fits in a short, so the cast keeps the value unchanged.
	 */
	public short getScale() {

		short scaleValue = (short) scale.getValue();
		LOGGER.finest("Scale " + scaleValue);

		return scaleValue;
	}

	/** Listen to the slider. */
	@Override
	public void stateChanged(ChangeEvent e) {
		JSlider source = (JSlider) e.getSource();
		int percent = source.getValue();

		// The text is rebuilt on every change, both while dragging and on release; a value of 40
		// gives the prefix followed by "40%".
		if (!source.getValueIsAdjusting()) {
			label.setText(rootLabel + new Integer(percent) + "%");
		} else {
			label.setText(rootLabel + String.valueOf(percent) + "%");
		}
	}

	public void propertyChange(PropertyChangeEvent e) {
		if ("value".equals(e.getPropertyName())) {
			// The new value must be a Number or the cast throws, and null is ignored. JSlider
			// keeps it within 0..100, so 150 becomes 100, and the resulting change event updates
			// the text.
			Number value = (Number) e.getNewValue();
			if (scale != null && value != null) {
				scale.setValue(value.intValue());
			}
		}
	}

	/**
	 * 
	 * Create the GUI on the event-dispatching thread, but first create the
	 * ScaleComp
	 * 
	 */

	private static void createAndShowGUI() {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setContentPane(new ScaleComp());
		frame.pack();

		frame.setLocationRelativeTo(null);
		frame.setVisible(true);

		PropertyManager pm = PropertyManager.getInstance();
		String title = "DLL ver : " + pm.getValue(Constants.version);

		frame.setTitle("BitDepthComp  : " + title);

	}

	public boolean isSelected() {

		return label.isSelected();

	}

	protected void enableControls(boolean enable) {

		scale.setEnabled(enable);
	}

	public static void main(String args[]) {

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				createAndShowGUI();
			}
		});
	}
}
