/*
 * Draws an orange ruler strip with tick marks and labels along one edge of a scrolled image, in
 * pixels, centimetres or inches. setIncrementAndUnits derives two spacings from the unit and the
 * screen's dots per inch. increment is the distance between ticks, and units is the distance
 * between labelled long ticks. Both must be recomputed whenever the unit changes, which
 * setUnitOfMeasure does before repainting. paintComponent draws only the ticks that fall inside
 * the clip rectangle and uses the orientation to choose between x and y. A main method shows a
 * horizontal ruler with a unit combo for manual testing.
 */
package com.branono.ui.imagepanel;

import com.branono.core.PropertyManager;
import com.branono.core.UnitOfMeasure;
import com.branono.ui.Constants;
import com.branono.ui.UiUtils;
import com.branono.ui.widgets.UnitOfMeasureComp;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * <p>
 * Ruler implements a vertical and horizontal ruler component for use with an
 * Image viewer. The ruler can display vertical and horizontal ruler marks which
 * 'measure' in units of pixels, inches, or centimeters. Increments, which are
 * the number of unit multiples at which ruler marks are drawn, is adjusted
 * proportionately to the unit of measure chosen, for rule legibility.&nbsp;i.e.
 * Marks are closer together when displaying centimeters, but further apart when
 * displaying inches.
 * </p>
 * 
 * <p>
 * The default increment is 4 marks per inch.
 * </p>
 * 
 * <p>
 * The main method in this class will spawn a simple test. Note the combo box
 * next to the ruler, which allows for changes in unit of measure. <br>
 * </p>
 */
public class Ruler extends JComponent
{
	private static final long serialVersionUID = -7424236340175441151L;

	private static PropertyManager pm = PropertyManager.getInstance();
	
	/**
	 * 
	 * Screen resolution in dots per inch; the spacing of the longer lines on the
	 * ruler for <code>UnitOfMeasure.inches</code>.
	 */
	public static final int dotsPerInch = Toolkit.getDefaultToolkit()
			.getScreenResolution();

	/**
	 * 
	 * This constant is the width or height of the ruler component.
	 */
	public static final int RULE_SIZE = 45;

	private UiUtils.Orientation orientation;
	private UnitOfMeasure uom;

	/**
	 * Pixel distance between successive ticks; paintComponent uses it both as the loop step and as
	 * a divisor.
	 */
	private int increment;
	/**
	 * Pixel distance between labelled long ticks; a tick gets a label only when its position is a
	 * multiple of this value.
	 */
	private int units;

	/**
	 * 
	 * Constructor: Creates a Ruler object according to the specified Orientation
	 * and the specified unit of measre.
	 * 
	 * @param orientation
	 *          The orientation of the Ruler object.
	 * 
	 * @param uom
	 *          The unit of measure for the Ruler object.
	 * 
	 */
	public Ruler(UiUtils.Orientation orientation, UnitOfMeasure uom)
	{
		this.orientation = orientation;
		this.uom = uom;
		setIncrementAndUnits();
	}

	/**
	 * The following ruler increments are used: pixels = 25, centimeters =
	 * dotsPerInch / 2.54, inches = dotsPerInch / 4
	 * 
	 * We assume the image resolution is uniform horizontally and vertically.
	 * 
	 * The ruler units are set such that: pixel unit = 100, so longer rule marks
	 * are shown at 100, 200, 300 pixels and so on. centimeters = dotsPerInch /
	 * 2.54), so longer rule marks are shown at cm and multiples of cm's beyond
	 * 1cm inches = dotsPerInch, so inches and multiples of inches beyond 1 inch
	 */
	private void setIncrementAndUnits()
	{
		switch (uom)
		{
			case centimeters :
			{
				// Truncated pixels per centimetre; for example, 96 dpi gives (int) 37.79 = 37.
				// Because increment equals units here, every tick is a long labelled centimetre
				// tick.
				int cent = (int) (dotsPerInch / 2.54);
				this.units = cent;
				this.increment = cent;
				break;
			}
			case pixels :
			{
				// Pixels: short ticks every 25 px, with labelled long ticks every 100 px, which is
				// every fourth tick.
				this.units = 100;
				this.increment = 25;
				break;
			}
			case inches :
			default :
			{
				// Any other unit also gets the inch spacing. For example, 96 dpi gives units 96
				// and increment 24: four ticks per inch, with a label at each whole inch.
				this.units = dotsPerInch;
				this.increment = units / 4;
				break;
			}
		}
	}

	/**
	 * 
	 * Returns the current UnitOfMeasure for this Ruler object.
	 * 
	 * @return the UnitOfMeasure for this Ruler object.
	 */
	public UnitOfMeasure getUom()
	{
		return uom;
	}

	/**
	 * It sets the new unit of measure of the Ruler and causes it to be repainted.
	 * 
	 * @param uom
	 */
	public void setUnitOfMeasure(UnitOfMeasure uom)
	{
		this.uom = uom;
		// The spacing is recomputed before the repaint so the next paint uses the new unit's
		// ticks.
		setIncrementAndUnits();
		repaint();
	}

	/**
	 * Returns the current increment for this Ruler object. The increment is the
	 * measure for which a given minor long line is drawn on the Ruler.
	 * 
	 * @return the increment value for this ruler object.
	 */
	public int getIncrement()
	{
		return increment;
	}

	/**
	 * Sets the preferred height of this component
	 * 
	 * @param ph
	 */
	public void setPreferredHeight(int ph)
	{
		// The ruler's thickness stays fixed at RULE_SIZE and only its length follows the image, as
		// ImageScrollPanel sets it.
		setPreferredSize(new Dimension(RULE_SIZE, ph));
	}

	/**
	 * Sets the preferred width of this component
	 * 
	 * @param pw
	 */
	public void setPreferredWidth(int pw)
	{
		setPreferredSize(new Dimension(pw, RULE_SIZE));
	}

	/**
	 * Paints the ruler.
	 */
	@Override
	protected void paintComponent(Graphics g)
	{
		// Only the clipped area is painted, so the ruler can be far longer than its visible part
		// without drawing ticks off screen.
		Rectangle drawHere = g.getClipBounds();

		// Fill clipping area with orange.
		g.setColor(UiUtils.ORANGE);
		g.fillRect(drawHere.x, drawHere.y, drawHere.width, drawHere.height);

		// Do the ruler labels in a small font that's black.
		g.setFont(new Font("SansSerif", Font.PLAIN, 10));
		g.setColor(Color.black);

		// Sets up ruler mark drawing area according to specified Orientation
		int start = 0;
		int end = 0;
		int tickLength = 0;
		String text = null;

		if (orientation == UiUtils.Orientation.HORIZONTAL)
		{
			// Rounds the clip start down and the end up to multiples of increment, so partly
			// visible ticks at both edges are drawn. For example, increment 24 with a clip from x
			// 50 of width 100 gives start 48 and end (150/24+1)*24 = 168.
			start = (drawHere.x / this.increment) * this.increment;
			end = (((drawHere.x + drawHere.width) / this.increment) + 1)
					* this.increment;
		}
		else
		{
			start = (drawHere.y / this.increment) * this.increment;
			end = (((drawHere.y + drawHere.height) / this.increment) + 1)
					* this.increment;
		}

		String suffix = "in";
		if (uom == UnitOfMeasure.pixels)
		{
			suffix = "px";
		}
		else
		if (uom == UnitOfMeasure.centimeters)
		{
			suffix = "cm";
		}

		// take care of start case first
		if (start == 0)
		{
			// The origin tick is drawn separately with a "0" plus unit label. The loop then begins
			// one increment later so position 0 is not drawn twice.
			text = Integer.toString(0) + " " + suffix;
			tickLength = 10;
			if (orientation == UiUtils.Orientation.HORIZONTAL)
			{
				g.drawLine(0, RULE_SIZE - 1, 0, RULE_SIZE - tickLength - 1);
				g.drawString(text, 2, 21);
			}
			else
			{
				g.drawLine(RULE_SIZE - 1, 0, RULE_SIZE - tickLength - 1, 0);
				g.drawString(text, 9, 10);
			}
			text = null;
			start = this.increment;
		}

		for (int i = start; i < end; i += this.increment)
		{
			// Long labelled ticks fall on multiples of units. For inches at 96 dpi, i = 96 gives
			// the label " 1in", while i = 120 gives a short unlabelled tick.
			if (i % this.units == 0)
			{
				tickLength = 10;
				if (uom == UnitOfMeasure.pixels)
				{
					// Pixel labels show the position itself, e.g. " 100px".
					text = " " + Integer.toString(i);
				}
				else
				if (uom == UnitOfMeasure.centimeters)
				{
					// Clearing suffix here lasts for the rest of this paint, so centimetre labels
					// are bare numbers and only the origin label carries "cm".
					text = Integer.toString(i / this.units);
					suffix = "";
				}
				else
				{// inches
					text = " " + Integer.toString(i / this.units);
				}
				text = text + suffix;
			}
			else
			{
				tickLength = 7;
				text = null;
			}

			if (tickLength != 0)
			{
				// A horizontal label starts 8 px before its tick; a vertical label has its
				// baseline 8 px below its tick.
				int offset = 8;
				if (orientation == UiUtils.Orientation.HORIZONTAL)
				{
					g.drawLine(i, RULE_SIZE - 1, i, RULE_SIZE - tickLength - 1);
					if (text != null)
					{
						g.drawString(text, i - offset, 21);
					}
				}
				else
				{
					g.drawLine(RULE_SIZE - 1, i, RULE_SIZE - tickLength - 1, i);
					if (text != null)
					{
						g.drawString(text, 9, i + offset);
					}
				}
			}
		}
	}

	/**
	 * This simple test creates a ruler having an orientation of HORIZONTAL. To
	 * show off the Ruler class, a combo box is added so that the y u can display
	 * inches, pixels or centimeters
	 */
	private static void createAndShowGUI()
	{
		// test
		final UnitOfMeasureComp myUomComp = new UnitOfMeasureComp();
		// Test window only: a horizontal inch ruler beside a unit combo whose actions switch the
		// ruler's unit.
		JPanel horzRuler = new JPanel(new FlowLayout(FlowLayout.LEADING));
		final Ruler r = new Ruler(UiUtils.Orientation.HORIZONTAL, UnitOfMeasure.inches);

		final class RulerTester extends JFrame
		{
			private static final long serialVersionUID = 1L;
		}

		RulerTester frame = new RulerTester();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		myUomComp.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				UnitOfMeasureComp c = (UnitOfMeasureComp) e.getSource();
				r.setUnitOfMeasure(c.getUnitOfMeasure());
			}
		});
		
		// The ruler is eight inches long and half an inch thick at screen resolution. Its
		// preferred size is set directly here rather than through setPreferredWidth, so its
		// thickness does not follow RULE_SIZE.
		int width = (Ruler.dotsPerInch * 8);
		int ht = (Ruler.dotsPerInch / 2);

		horzRuler.add(myUomComp);

		r.setPreferredSize(new Dimension(width, ht));
		horzRuler.add(r);

		// Display the window.
		frame.setContentPane(horzRuler);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);

		// The window title includes the "version" property value.
		String title = "DLL ver : " + pm.getValue(Constants.version);
		frame.setTitle("Ruler : " + title);
	}

	public static void main(String[] args)
	{
		// Schedule a job for the event dispatch thread:
		// creating and showing this application's GUI.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				createAndShowGUI();
			}
		});
	}
}
