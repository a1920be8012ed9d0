/*
 * Builds a text-only button for multi-page acquisition, with its caption and tooltip read from
 * PropertyManager under Constants.ui_fn. A listener passed to the constructor receives its clicks.
 * Unlike the icon buttons it has no image mode, and main shows it alone in a frame titled with the
 * version value.
 */
package com.branono.ui.widgets;

import com.branono.core.PropertyManager;
import com.branono.ui.Constants;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class AutomaticFeeding extends JButton
{

	private static final long serialVersionUID = -6176343313209520276L;
	/**
	 * Static, so every instance and the static demo share one PropertyManager reference.
	 */
	private static PropertyManager pm = PropertyManager.getInstance();

	public AutomaticFeeding(ActionListener al) {
		this();
		addActionListener(al);
	}

	public AutomaticFeeding() {
		createContent();
	}

	protected void createContent() {

		// The caption is set once here and the component never changes it afterwards.
		String name = pm.getValue(Constants.ui_fn, Constants.label_multi_acquire_button);
		setText(name);
		
		name = pm.getValue(Constants.ui_fn, Constants.label_multi_acquire_button_tooltip);
		setToolTipText(name);
		

	}
	
	private static void createAndShowGUI() {

		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setContentPane(new AutomaticFeeding());
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		PropertyManager pm = PropertyManager.getInstance();
		String title = "DLL ver : "+pm.getValue(Constants.version);
		frame.setTitle("Automatic Feeding : "+title);

	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				createAndShowGUI();
			}
		});
	}
}
