/*
 * Shows one BufferedImage in a JLabel inside a JScrollPane that fills the panel, with no rulers
 * and no cropping. setBufferedImage swaps the label's icon and remembers the image for
 * getBufferedImage. A shared blank 1024 x 960 binary image is shown whenever no image is given.
 */
package com.branono.ui.imagepanel;

import java.awt.BorderLayout;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * <p>
 * This class provides a JComponent that displays a scrollable image. This image
 * scrolling capability is handled by the {@link JScrollPane} class.
 * </p>
 */
public class SimpleImageScrollPanel extends JPanel
{
    static final long serialVersionUID = 5820746780001282679L;

    /**
     * Shared by all instances and displayed in place of a null image.
     */
    private static BufferedImage BLANK = new BufferedImage(1024, 960,
            BufferedImage.TYPE_BYTE_BINARY);

    private JScrollPane pictureScrollPane = new JScrollPane();

    private JLabel imgeLabel = new JLabel();

    private BufferedImage bi;

    /**
     * Constructor takes the image to display.
     * 
     * @param img
     */
    public SimpleImageScrollPanel(BufferedImage img)
    {
        // This assignment is overwritten straight away by setBufferedImage inside
        // createImagePanel.
        bi = BLANK;
        createImagePanel(img);
    }

    public SimpleImageScrollPanel()
    {
        this(BLANK);
        this.pictureScrollPane.setDoubleBuffered(true);
    }

    /**
     * Builds the swing componets for diplaying an image in a scroolable pane.
     */
    private void createImagePanel(BufferedImage img)
    {
        setBufferedImage(img);

        // The label becomes the viewport's view, so the scroll pane scrolls over the label at its
        // icon's size.
        this.pictureScrollPane.getViewport().setView(this.imgeLabel);
        setLayout(new BorderLayout());
        add(pictureScrollPane, BorderLayout.CENTER);
    }

    /**
     * 
     * This method will add the specified image to this ImagePanel. If the
     * parameter is null, a blank image will be added.
     * 
     * @param bi BufferedImage
     */
    public void setBufferedImage(BufferedImage bi)
    {
        // The argument itself is stored, so after a null argument getBufferedImage returns null
        // even though BLANK is on display.
        this.bi = bi;

        ImageIcon ico = null;
        if (bi == null)
        {
            ico = new ImageIcon(BLANK);
        }
        else
        {
            ico = new ImageIcon(bi);
        }
        this.imgeLabel.setIcon(ico);
    }

    public BufferedImage getBufferedImage()
    {
        return this.bi;
    }
}
