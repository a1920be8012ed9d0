/*
 * Builds a panel where the user picks a bit depth: a label followed by a combo box of the three
 * BitDepth values. The combo sits in an inner panel, so enableControls can disable it while the
 * label stays enabled. Callers attach a listener through the constructor and read or set the
 * choice through getBitDepth and setBitDepth.
 */
package com.branono.ui.widgets;

import com.branono.core.BitDepth;
import com.branono.core.PropertyManager;
import com.branono.ui.Constants;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class BitDepthComp extends JPanel
{
	private static final long serialVersionUID = 3689406951304905111L;
	private static PropertyManager pm = PropertyManager.getInstance();
	private static Logger LOGGER = Logger.getLogger(BitDepthComp.class.getName());

	/**
	 * Offers exactly color, gray and bw in that order, and the first is selected by default.
	 */
	private JComboBox bitdepth;
	private JLabel bitdepthLabel;
	/**
	 * Inner wrapper that holds only the combo box, so toggling its children never touches the
	 * label.
	 */
	private JPanel enableDisablePanel;

	public BitDepthComp(ActionListener l) {
		super();
		createContent();
		// The listener goes on the combo box, so it fires on selection changes rather than on
		// panel events.
		bitdepth.addActionListener(l);
	}

	public BitDepthComp() {
		super();
		createContent();
	}

	protected void createContent() {
		setOpaque(false);
		// Leading alignment with a 4-pixel horizontal gap and no vertical gap.
		enableDisablePanel = new JPanel(new FlowLayout(FlowLayout.LEADING,4,0));
		enableDisablePanel.setOpaque(false);
		String result = pm.getValue(Constants.ui_fn, Constants.label_bit_depth);

		bitdepth = new JComboBox(new Object[] { BitDepth.color, BitDepth.gray, BitDepth.bw });
		bitdepthLabel = new JLabel(result);
		// A fixed 60x30 preferred size sets the combo's width instead of letting the item labels
		// decide it.
		bitdepth.setPreferredSize(new Dimension(60, 30));
		result = pm.getValue(Constants.ui_fn, Constants.label_bit_depth_tooltip);
		bitdepth.setToolTipText(result);
		// The label and the combo share the same tooltip text.
		bitdepthLabel.setToolTipText(result);
		bitdepth.setEnabled(true);
		add(bitdepthLabel);
		enableDisablePanel.add(bitdepth);
		add(enableDisablePanel);
	}

	/**
	 * The cast holds because only BitDepth values are added; the FINEST log is hidden at the
	 * default logging level.
	 */
	public BitDepth getBitDepth() {
		BitDepth o = (BitDepth) bitdepth.getSelectedItem();
		LOGGER.finest("Selected " + o);
		return o;
	}

	public void setBitDepth(BitDepth bit) {
		bitdepth.setSelectedItem(bit);
		LOGGER.finest("Selected " + bit);
	}

	/**
	 * Walks the wrapper's children, which here is only the combo box.
	 */
	protected void enableControls(boolean b) {
		Component[] c = enableDisablePanel.getComponents();
		for (int i = 0; i < c.length; i++) {
			Component component = c[i];
			component.setEnabled(b);
		}
	}

	private static void createAndShowGUI() {

		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		BitDepthComp c = new BitDepthComp(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// the event comes from the inner combo box, not from the panel
				JComboBox bc = (JComboBox) e.getSource();
				System.out.println("Selected " + bc.getSelectedItem());
			}
		});
		frame.setContentPane(c);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		PropertyManager pm = PropertyManager.getInstance();
		String title = "DLL ver : " + pm.getValue(Constants.version);
		frame.setTitle("BitDepthComp  : " + title);

	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				createAndShowGUI();
			}
		});
	}
}
