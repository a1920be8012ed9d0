/*
 * Builds a button that starts image acquisition. Its tooltip, icon and caption all come from
 * PropertyManager under Constants.ui_fn. The constructor sets the tooltip and leaves the button
 * icon-only, and the TwainUsability methods switch it between icon, text or both.
 */
package com.branono.ui.widgets;

import com.branono.core.PropertyManager;
import com.branono.ui.Constants;
import com.branono.ui.UiUtils;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class AcquireImageComponent extends JButton implements TwainUsability
{

	private static final long serialVersionUID = -6176343313209520276L;
	private PropertyManager pm = PropertyManager.getInstance();

	/**
	 * Chains to the no-argument constructor first, so the content exists before the listener is
	 * attached.
	 */
	public AcquireImageComponent(ActionListener al) {
		this();
		addActionListener(al);
	}

	public AcquireImageComponent() {
		createContent();
	}

	protected void createContent() {

		String name = pm.getValue(Constants.ui_fn, Constants.label_acquire_button_tooltip);
		setToolTipText(name);
		showAsImage();

	}

	@Override
	public ImageIcon getUsabiltyImage() {
		String name = pm.getValue(Constants.ui_fn, Constants.image_acquire);
		ImageIcon ico = UiUtils.getIconFromResource(name, getClass());
		return ico;
	}
	/**
	 * Clears the caption so only the icon shows; the icon is looked up again on every call.
	 */
	@Override
	public void showAsImage() {
		setAlignmentX(JButton.CENTER_ALIGNMENT);
		setAlignmentY(JButton.CENTER_ALIGNMENT);
		setIcon(getUsabiltyImage());
		setText("");
	}	
	
	@Override
	public String getUsabiltyText() {
		return pm.getValue(Constants.ui_fn, Constants.label_acquire_button);
	}
	
	/**
	 * Order matters: showAsImage blanks the text, so the caption has to be set after it or the
	 * button would stay icon-only.
	 */
	@Override
	public void showAsImageText() {
		showAsImage();
		showAsText();
	}
	@Override
	public void showAsText() {
		setText(getUsabiltyText());
	}
	
	private static void createAndShowGUI() {

		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setContentPane(new AcquireImageComponent());
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		PropertyManager pm = PropertyManager.getInstance();
		String title = "DLL ver : "+pm.getValue(Constants.version);
		frame.setTitle("Acquire Button : "+title);

	}

	/**
	 * Builds the demo frame on the Swing event dispatch thread through invokeLater.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				createAndShowGUI();
			}
		});
	}
}
