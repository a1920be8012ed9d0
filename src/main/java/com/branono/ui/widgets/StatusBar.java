/*
 * Status line laid out with BorderLayout: a blank margin on the west, a message label in the
 * centre and a progress bar on the east. Messages can be timed, with a one-shot Swing timer
 * clearing them after the given seconds. Progress bars are kept on a stack, so removing the shown
 * one brings back the one beneath it. The mutating methods are synchronized on the panel.
 */
package com.branono.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.Stack;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

public class StatusBar extends JPanel {

	static final long serialVersionUID = -5045623371756545699L;

	private JLabel label = new JLabel();
	private JProgressBar indeterminatePB = new JProgressBar();

	private Font SMALL_FONT = new Font("Dialog", Font.PLAIN, 10);

	private Stack<JProgressBar> stackProgressBar = new Stack<>();
	/**
	 * The delay given here is replaced by the timed setLabel overloads before each start, and
	 * setRepeats(false) in the constructor makes the timer fire once.
	 */
	private Timer timerLabel = new Timer(0, new ActionListener() {

		@Override
		public void actionPerformed(ActionEvent e) {
			removeLabel();

		}
	});

	public StatusBar() {

		setLayout(new BorderLayout());
		timerLabel.setRepeats(false);

		/* left margin */
		add(new JLabel(" "), BorderLayout.WEST);

		// indeterminate Proggressbar
		indeterminatePB.setIndeterminate(true);

	}

	/**
	 * Stopping a pending timer first keeps an earlier timed message from clearing this new one.
	 */
	public synchronized void setLabel(JLabel _label) {
		// stop the timer of last label
		if (timerLabel.isRunning()) {
			timerLabel.stop();
		}

		// remove actual label
		removeLabel();

		label = _label;

		label.setToolTipText(label.getText());
		label.setFont(SMALL_FONT);

		add(label, BorderLayout.CENTER);

		updateUI();
	}

	public synchronized void setLabel(String s) {
		setLabel(new JLabel(s));
	}

	public synchronized void setLabel(JLabel _label, int secTime) {

		setLabel(_label);

		// Seconds become milliseconds, so 3 gives a 3000 ms delay before removeLabel runs on the
		// event thread.
		timerLabel.setInitialDelay(secTime * 1000);
		timerLabel.start();
	}

	public synchronized void setLabel(String _label, int secTime) {
		setLabel(new JLabel(_label), secTime);
	}

	public synchronized void setProgressBar(JProgressBar pb) {
		if (!stackProgressBar.empty()) {
			remove(stackProgressBar.peek());
		}

		stackProgressBar.push(pb);
		add(pb, BorderLayout.EAST);
	}

	public synchronized void removeLabel() {

		remove(label);

		label = new JLabel(" ");
		add(label, BorderLayout.CENTER);

		updateUI();
	}

	public synchronized void removeProgressBar(JProgressBar pb) {
		if (pb == null)
			return;

		remove(pb);

		// remove pb and set the following pb on the stack
		if (stackProgressBar.contains(pb)) {
			stackProgressBar.remove(pb);
		}
		if (!stackProgressBar.isEmpty()) {
			// The next bar is popped and handed to setProgressBar, which pushes it back. With
			// stack [A, B] and B removed, A is popped, re-pushed and shown, leaving [A].
			setProgressBar(stackProgressBar.pop());
		}
		updateUI();
	}

	public synchronized void setAnimateProgressBar(boolean animate) {
		if (animate) {
			setProgressBar(indeterminatePB);
		} else {
			removeProgressBar(indeterminatePB);
			indeterminatePB.removeAll();
		}
	}

	public void addIndeterminateProgressBarMouseListener(MouseListener ml) {
		indeterminatePB.addMouseListener(ml);
	}

	public void setIndeterminateProgressBarToolTip(String s) {
		indeterminatePB.setToolTipText(s);
	}

}
