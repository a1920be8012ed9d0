/*
 * Builds a crop panel: a checkbox that turns cropping on, and a single row of top, left, right and
 * bottom fields with a unit selector. Ticking the box updates cropImage and enables the row, and
 * unticking disables it. getRoi parses the four fields into a RegionOfInterest tagged with the
 * chosen unit. Listeners attached here only hear unit changes.
 */
package com.branono.ui.widgets;

import com.branono.core.PropertyManager;
import com.branono.core.RegionOfInterest;
import com.branono.ui.Constants;
import com.branono.ui.SpringLayoutUtilities;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class CropUnits extends JPanel
{
	private static final long serialVersionUID = -7207269193719684928L;
	private static PropertyManager pm = PropertyManager.getInstance();
	private JCheckBox cropEnabled;
	/**
	 * Mirrors the checkbox. Only the item listener writes it, and it starts false to match the
	 * unchecked box.
	 */
	private boolean cropImage = false;
	private UnitOfMeasureComp uomComp = new UnitOfMeasureComp();

	private JTextField top;
	private JTextField bottom;
	private JTextField right;
	private JTextField left;
	private JPanel unitsPanel = new JPanel(new SpringLayout());

	public CropUnits() {
		super();
		createContentPanel();
	}

	public CropUnits(ActionListener l) {
		super();
		createContentPanel();
		uomComp.addActionListener(l);
	}

	/**
	 * Forwards to the unit selector only, so listeners fire on a unit change, not on the checkbox
	 * or the edge fields.
	 */
	public void addActionListener(ActionListener l) {
		uomComp.addActionListener(l);
	}

	protected void createContentPanel() {
		setOpaque(false);
		unitsPanel.setOpaque(false);
		String name = pm.getValue(Constants.ui_fn, Constants.label_device_crop_enabled);
		setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		// Created checked, then unchecked before the item listener exists, so no event fires and
		// cropImage stays false.
		cropEnabled = new JCheckBox(name, true);
		cropEnabled.setOpaque(false);
		cropEnabled.setSelected(false);
		cropEnabled.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cropImage = (e.getStateChange() == ItemEvent.SELECTED);
				enableControls(cropImage);
			}
		});
		add(cropEnabled);
		name = pm.getValue(Constants.ui_fn, Constants.label_crop_tooltip);
		setToolTipText(name);

		int COL_LEN = 3;

		name = pm.getValue(Constants.ui_fn, Constants.label_top);
		JLabel topLab = new JLabel(name, SwingConstants.TRAILING);
		this.top = new JTextField("0");
		topLab.setLabelFor(this.top);
		this.top.setColumns(COL_LEN);
		unitsPanel.add(topLab);
		unitsPanel.add(this.top);

		name = pm.getValue(Constants.ui_fn, Constants.label_left);
		JLabel leftLab = new JLabel(name, SwingConstants.TRAILING);
		this.left = new JTextField("0");
		leftLab.setLabelFor(this.left);
		this.left.setColumns(COL_LEN);
		unitsPanel.add(leftLab);
		unitsPanel.add(this.left);

		name = pm.getValue(Constants.ui_fn, Constants.label_right);
		JLabel rightLab = new JLabel(name, SwingConstants.TRAILING);
		// The defaults are top 0, left 0, right 3 and bottom 6, in whatever unit uomComp shows.
		this.right = new JTextField("3");
		rightLab.setLabelFor(this.right);
		this.right.setColumns(COL_LEN);
		unitsPanel.add(rightLab);
		unitsPanel.add(this.right);

		name = pm.getValue(Constants.ui_fn, Constants.label_bottom);
		JLabel bottomLab = new JLabel(name, SwingConstants.TRAILING);
		this.bottom = new JTextField("6");
		bottomLab.setLabelFor(this.bottom);
		this.bottom.setColumns(COL_LEN);
		unitsPanel.add(bottomLab);
		unitsPanel.add(this.bottom);

		uomComp.setPreferredSize(new Dimension(50,25));
		unitsPanel.add(uomComp);

		// This has to run after every child is added: it makes one row with one column per child,
		// nine here (four labels, four fields and the unit selector).
		SpringLayoutUtilities.makeCompactGrid(unitsPanel, 1, unitsPanel.getComponentCount(), 2, 2, 2, 2);
		
		add(unitsPanel);
		// The fields start disabled to match the unchecked box.
		enableControls(false);

	}

	public boolean isSelected() {
		return cropEnabled.isSelected();
	}

	protected void enableControls(boolean b) {
		Component[] c = unitsPanel.getComponents();
		for (int i = 0; i < c.length; i++) {
			Component component = c[i];
			component.setEnabled(b);
		}
	}

	/**
	 * Float.parseFloat throws NumberFormatException on empty or non-numeric text. The checkbox is
	 * not consulted, so the defaults yield top 0, left 0, right 3 and bottom 6 even while cropping
	 * is off.
	 */
	public RegionOfInterest getRoi() {
		float t = Float.parseFloat(this.top.getText());
		float b = Float.parseFloat(this.bottom.getText());
		float r = Float.parseFloat(this.right.getText());
		float l = Float.parseFloat(this.left.getText());
		RegionOfInterest roi = new RegionOfInterest();
		roi.setTop(t);
		roi.setBottom(b);
		roi.setRight(r);
		roi.setLeft(l);
		roi.setUom(uomComp.getUnitOfMeasure());
		
		return roi;
	}

	private static void createAndShowGUI() {

		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setContentPane(new CropUnits());
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		// Uses the static pm field, since this method is static.
		String title = "DLL ver : " + pm.getValue(Constants.version);
		frame.setTitle("Cropped Units : " + title);

	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				createAndShowGUI();
			}
		});
	}
}
