/*
 * Displays an image as a JLabel inside a scroll pane and lets the user drag a rectangle over it to
 * crop the image. The mouse listeners record the press point in srcx/srcy and the drag point in
 * destx/desty. paintComponent normalises those two corners into rectSelection and draws it dashed.
 * getRegionOfInterest copies rectSelection into a RegionOfInterest, and cropSelf cuts the same
 * rectangle out of the current icon and installs the result. Equal start and end points mean there
 * is no selection, and cropSelf returns the points to that state afterwards. The Scrollable
 * methods align scrolling to multiples of maxUnitIncrement, which ImageScrollPanel matches to its
 * ruler ticks.
 */
package com.branono.ui.imagepanel;

import com.branono.core.PropertyManager;
import com.branono.core.RegionOfInterest;
import com.branono.image.ImageUtils;
import com.branono.ui.Constants;
import com.branono.ui.UiUtils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.awt.image.RasterFormatException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * This class is a JLabel. It provides functionality for the cropping of
 * displayed images based on a Region of Interest (ROI) obtained from the
 * pointing device.
 * <p/>
 * You must set the selection rectangle in this component prior to calling the
 * {@link #cropSelf()} method.
 * </p>
 * 
 * <ul>
 * <li>When a mouse button is pressed one corner of the selection rectangle
 * lies beneath the cursor. Dragging the mouse sets the opposite corner of the
 * selection rectangle.</li>
 * 
 * <li>The selection rectangle can be deleted by simply clicking on the image
 * and releasing the mouse button.</li>
 * </ul>
 */
public class ScrollablePicture extends JLabel implements Scrollable
{
    private static final long serialVersionUID = -2320540423222421795L;
    /**
     * Scroll step in pixels, used for both unit and block scrolling.
     */
    private int maxUnitIncrement = 1;
    /**
     * Set only by the first constructor when the image is null. It switches the label to a text
     * message and fixes the preferred size.
     */
    private boolean missingPicture = false;
    /**
     * While this is null, both mouse handlers return early and no selection can be made. cropSelf
     * refreshes it from the displayed icon.
     */
    private BufferedImage image;

    private BasicStroke bs;
    private GradientPaint gp;

    /**
     * A single ROI instance is reused: getRegionOfInterest returns the same object each time,
     * overwritten with the latest selection.
     */
    private RegionOfInterest roi = new RegionOfInterest();

    /**
     * srcx/srcy hold the press point of the current drag and destx/desty the latest drag point;
     * when each pair is equal, there is no selection.
     */
    private int srcx;
    private int srcy;
    private int destx;
    private int desty;

    /**
     * Allocated in createMouseListeners, which both constructors call, so it exists before any
     * paint. Its bounds are rewritten on each paint that has a selection.
     */
    private Rectangle rectSelection;

    public ScrollablePicture(BufferedImage bi, int maxUnitIncrement)
    {

        super(bi == null ? null : new ImageIcon(bi));
        this.image = bi;

        if (image == null)
        {
            missingPicture = true;
            setText("No picture found.");
            setHorizontalAlignment(JLabel.CENTER);
            setOpaque(true);
            setBackground(Color.white);
        }

        this.maxUnitIncrement = maxUnitIncrement;
        // Keeps mouseDragged events coming while the pointer is outside the component, so the
        // selection corner keeps following it.
        setAutoscrolls(true);

        createMouseListeners();
    }

    public ScrollablePicture()
    {
        // The cast picks the JLabel(Icon) constructor, since a bare null would be ambiguous. image
        // stays null here, so mouse selection is ignored.
        super((Icon) null);
        createMouseListeners();
    }

    /**
     * This method results in the drawing of the selection rectangle on the
     * displayed image.
     */
    @Override
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g); // paint any associated image.

        // With no selection, only the label's own image is painted.
        if ((this.srcx == this.destx) && (this.srcy == this.desty))
        {
            return;
        }

        // Normalises the two corners so the rectangle starts at its top-left whichever way the
        // drag went, with both corner pixels included. For example, press (40,30) and drag to
        // (10,50) gives x 10, y 30, width 31, height 21.
        int x1 = (this.srcx < this.destx) ? this.srcx : this.destx;
        int y1 = (this.srcy < this.desty) ? this.srcy : this.desty;
        int x2 = (this.srcx > this.destx) ? this.srcx : this.destx;
        int y2 = (this.srcy > this.desty) ? this.srcy : this.desty;

        rectSelection.x = x1;
        rectSelection.y = y1;
        rectSelection.width = x2 - x1 + 1;
        rectSelection.height = y2 - y1 + 1;

        Graphics2D g2d = (Graphics2D) g;
        g2d.setStroke(bs);
        g2d.setPaint(gp);
        g2d.draw(rectSelection);
    }

    /**
     * Sets up the stroke and paint of the selection rectangle and the mouse
     * listeners that track it.
     */
    protected void createMouseListeners()
    {
        rectSelection = new Rectangle();
        // A five-pixel-wide dashed line, 12 px on and 12 px off, with round caps and joins.
        bs = new BasicStroke(5, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND,
                0, new float[] { 12, 12 }, 0);
        // A cyclic red-to-white gradient between points one pixel apart, which repeats across the
        // whole stroke.
        gp = new GradientPaint(0, 0, Color.red, 1, 1, Color.white, true);

        MouseListener ml = new MouseAdapter()
        {
            @Override
            public void mousePressed(MouseEvent e)
            {
                if (image == null)
                {
                    return;
                }
                // A press sets both corners to the same point, which clears any earlier selection.
                // A click without a drag therefore leaves no selection.
                destx = srcx = e.getX();
                desty = srcy = e.getY();
                repaint();
            }
        };
        addMouseListener(ml);

        MouseMotionListener mml = new MouseMotionAdapter()
        {
            @Override
            public void mouseDragged(MouseEvent e)
            {
                if (image == null)
                {
                    return;
                }
                // Only the moving corner changes; the repaint redraws the rectangle from the fixed
                // press point.
                destx = e.getX();
                desty = e.getY();
                repaint();
            }
        };
        addMouseMotionListener(mml);
    }

    /**
     * 
     * This method returns the ROI based on a drag action with the pointing
     * device, as last drawn by the selection rectangle.
     * 
     * @return the ROI.
     */
    public RegionOfInterest getRegionOfInterest()
    {
        // rectSelection is updated only in paintComponent, so these values come from the last
        // painted selection. With no current selection they keep the previous bounds, or zero if
        // none was ever drawn.
        roi.setWidth(rectSelection.width);
        roi.setHieght(rectSelection.height);
        roi.setLeft(rectSelection.x);
        roi.setTop(rectSelection.y);

        return this.roi;
    }

    /**
     * 
     * If the system was not able to find the Icon (picture) for this component,
     * a fixed size of 320x480 will be returned, otherwise the component's
     * preffered size will be returned.
     */
    @Override
    public Dimension getPreferredSize()
    {
        Dimension dim = null;

        if (missingPicture)
        {
            // A fixed 320 x 480 gives the "No picture found." text an area of usable size.
            dim = new Dimension(320, 480);
        }
        else
        {
            dim = super.getPreferredSize();
        }
        return dim;
    }

    /**
     * 
     * This is the Viewable TargetSize interface. A component may use this method
     * for deternining its desired display area. The return Dimension instance is
     * used by the scrollpane for sizing the viewport within itself taking
     * scrollbars into account. If, for example, you want all of the displayed
     * components to be 100x100, then you probably want this method to return
     * 100x100.
     * 
     * If your display components can have arbitrary sizes, but you want it to
     * seem each item is diplayed in a particular size to the end user, then the
     * method should be designed to take the desired size of each item and
     * computer the Dimension size accordingly.
     * 
     * @return Dimension
     */
    public Dimension getPreferredScrollableViewportSize()
    {
        // Returns the full preferred size, so the viewport prefers to show the whole image.
        return getPreferredSize();
    }

    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation,
            int direction)
    {
        int currentPosition = 0;
        // orientation == 0 == horizontal; = 1 = vertical
        if (orientation == SwingConstants.HORIZONTAL)
        {
            currentPosition = visibleRect.x;
        }
        else
        {
            currentPosition = visibleRect.y;
        }

        int result;
        // Return the number of pixels between
        // currentPosition and the nearest tick mark in the
        // indicated direction.
        if (direction < 0)
        {
            // Scrolling back moves to the previous multiple of maxUnitIncrement, or by a full step
            // when already on one. With step 24, x 50 gives 50 - 48 = 2 and x 48 gives 24.
            int newPosition = currentPosition
                    - (currentPosition / maxUnitIncrement * maxUnitIncrement);
            result = (newPosition == 0) ? maxUnitIncrement : newPosition;
        }
        else
        {
            // Scrolling forward moves to the next multiple. With step 24, x 50 gives 3*24 - 50 =
            // 22 and x 48 gives 24.
            result = ((currentPosition / maxUnitIncrement) + 1) * maxUnitIncrement
                    - currentPosition;
        }
        return result;
    }

    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation,
            int direction)
    {
        // A block scroll moves one visible width or height less one unit step, so a strip of the
        // previous view stays in sight; a 300 px wide view with step 24 scrolls 276 px.
        int result;
        // orientation == 0 == horizontal = 1 = vertical
        if (orientation == SwingConstants.HORIZONTAL)
            result = visibleRect.width - maxUnitIncrement;
        else
            result = visibleRect.height - maxUnitIncrement;
        return result;
    }

    public boolean getScrollableTracksViewportWidth()
    {
        // Returning false in both directions lets the picture keep its own size and be scrolled
        // rather than stretched or shrunk to fit the viewport.
        return false;
    }

    public boolean getScrollableTracksViewportHeight()
    {
        return false;
    }

    public void setMaxUnitIncrement(int pixels)
    {
        // ImageScrollPanel calls this with the ruler increment. The value must be positive,
        // because getScrollableUnitIncrement divides by it.
        maxUnitIncrement = pixels;
    }

    /**
     * 
     * This method crops the displayed image according to the size of the
     * selection rectangle (ROI). If there is no ROI, i.e. the ending point of
     * the selection rectangle is equal to the starting point (both are the mouse
     * pressed point), then the image is unchanged. After the call the selection
     * rectangle is cleared.
     * 
     * @return True if the image was cropped based on the selection rectangle or
     *         there was no selection, false otherwise.
     */
    public boolean cropSelf()
    {
        // nothing to crop without a selection
        if ((this.srcx == this.destx) && (this.srcy == this.desty))
        {
            return true;
        }

        boolean succeeded = true;

        int x1 = (this.srcx < this.destx) ? this.srcx : this.destx;
        int y1 = (this.srcy < this.desty) ? this.srcy : this.desty;
        int x2 = (this.srcx > this.destx) ? this.srcx : this.destx;
        int y2 = (this.srcy > this.desty) ? this.srcy : this.desty;

        // Inclusive bounds, the same as in paintComponent, so the crop matches the drawn
        // rectangle.
        int width = x2 - x1 + 1;
        int height = y2 - y1 + 1;

        // The output is always RGB without alpha. It is created before the subimage is taken, so a
        // failed crop simply discards it.
        BufferedImage biCrop = new BufferedImage(width, height,
                BufferedImage.TYPE_INT_RGB);

        Graphics2D g2d = biCrop.createGraphics();
        try
        {
            // image is refreshed from the icon on display, so repeated crops work on the previous
            // crop result rather than the first picture.
            image = ImageUtils.toBufferedImage((ImageIcon) this.getIcon());
            // getSubimage throws RasterFormatException when the rectangle reaches outside the
            // image, e.g. a drag that ended past the right edge. In that case the result is false
            // and the icon stays unchanged.
            BufferedImage bi2 = image.getSubimage(x1, y1, width, height);
            g2d.drawImage(bi2, null, 0, 0);
        }
        catch (RasterFormatException e)
        {
            succeeded = false;
        }
        // The graphics context is released on both the success path and the failure path.
        g2d.dispose();

        if (succeeded)
        {
            this.setIcon(new ImageIcon(biCrop));
        }

        // Clears the selection whether or not the crop worked, so after a failure the user must
        // drag again.
        srcx = destx;
        srcy = desty;
        repaint();

        return succeeded;
    }

    private static void createAndShowGUI()
    {
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Test window showing the BLANK image with a 10 px scroll step.
        ScrollablePicture c = new ScrollablePicture(UiUtils.BLANK, 10);
        frame.setContentPane(c);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);

        PropertyManager pm = PropertyManager.getInstance();
        String title = "DLL ver : " + pm.getValue(Constants.version);

        frame.setTitle("ScrollablePicture  : " + title);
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
