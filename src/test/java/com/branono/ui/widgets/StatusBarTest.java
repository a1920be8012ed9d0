package com.branono.ui.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Checks the status bar's BorderLayout slots. A timed message in the centre clears itself.
 * Progress bars in the east stack, so removing the top one shows the one before it.
 */
class StatusBarTest {

	private Component at(StatusBar bar, String place) {
		return ((BorderLayout) bar.getLayout()).getLayoutComponent(place);
	}

	@Test
	void aTimedLabelGoesAfterItsTime() throws Exception {
		StatusBar bar = new StatusBar();
		// Runs on the Swing event thread, and the later check runs there too.
		SwingUtilities.invokeAndWait(() -> bar.setLabel("Scanned", 1));
		assertEquals("Scanned", ((JLabel) at(bar, BorderLayout.CENTER)).getText());
		// 1.5 s is longer than the time given as 1, so by now the label has been reset to a single
		// space rather than to empty text.
		Thread.sleep(1500);
		SwingUtilities.invokeAndWait(() -> assertEquals(" ", ((JLabel) at(bar, BorderLayout.CENTER)).getText()));
	}

	@Test
	void progressBarsStack() {
		StatusBar bar = new StatusBar();
		JProgressBar first = new JProgressBar();
		JProgressBar second = new JProgressBar();
		bar.setProgressBar(first);
		bar.setProgressBar(second);
		assertSame(second, at(bar, BorderLayout.EAST));
		// The covered bar is taken off the status bar, not just hidden.
		assertEquals(-1, java.util.Arrays.asList(bar.getComponents()).indexOf(first));
		bar.removeProgressBar(second);
		assertSame(first, at(bar, BorderLayout.EAST));
		bar.setAnimateProgressBar(true);
		assertEquals(true, ((JProgressBar) at(bar, BorderLayout.EAST)).isIndeterminate());
		bar.setAnimateProgressBar(false);
		assertSame(first, at(bar, BorderLayout.EAST));
	}
}
