/*
 * Shows one image from a DefaultListModel of AcquiredImage items in a scroll pane framed by a
 * horizontal and a vertical Ruler, with a unit-of-measure combo in the top-left corner. The
 * constructor registers the panel on the model, so images reach the ScrollablePicture through
 * contentsChanged. That method picks an element from the JList selection or from the remembered
 * index and hands its image to setBufferedImage, which also resizes the rulers. Choosing a unit in
 * the combo updates both rulers and the combo through setUnitOfMeasure, then aligns the picture's
 * scroll step with the vertical ruler's increment. cropSelf delegates to the picture, which holds
 * the mouse-drawn selection.
 */
package com.branono.ui.imagepanel;

import com.branono.core.PropertyManager;
import com.branono.core.UnitOfMeasure;
import com.branono.image.ImageUtils;
import com.branono.ui.Constants;
import com.branono.ui.UiUtils;
import com.branono.ui.widgets.AcquiredImage;
import com.branono.ui.widgets.UnitOfMeasureComp;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * <p/>
 * This class provides a JComponent that displays a scrollable image. This image
 * scrolling capability is handled by the {@link JScrollPane} class. This class
 * adds a ruler surrounding the image, as well as a combo box for changing the
 * unit of measure of the displayed ruler.
 * </p>
 * <p/>
 * The minimum requirement for use of this class is to pass in a
 * {@link DefaultListModel}. Methods in this class are available to allow
 * additional customizable functionality, such as rendering another image into
 * this component.
 * </p>
 */
public class ImageScrollPanel extends JPanel implements ListDataListener
{
	private static Logger LOGGER = Logger.getLogger(ImageScrollPanel.class
			.getName());

	private static final long serialVersionUID = 5820746780001282679L;

	private static PropertyManager pm = PropertyManager.getInstance();

	private Ruler columnView;
	private Ruler rowView;

	private UnitOfMeasureComp uomComp;

	private ScrollablePicture picture;

	private CroppingScrollPane pictureScrollPane;

	private DefaultListModel model;
	
	/**
	 * Index of the model element currently shown. It starts at 0 and is overwritten with the JList
	 * selection, which is -1 when nothing is selected. It is reused when the model itself fires a
	 * change.
	 */
	private int selectedModelImage;

	/**
	 * Constructor takes a {@link DefaultListModel} parameter. Each list element
	 * contains, as one of its parts, the image associated with that element in
	 * the model.
	 * 
	 * @param model
	 */
	public ImageScrollPanel(DefaultListModel model)
	{
		this.model = model;
		// After this registration every later model change calls contentsChanged, intervalAdded or
		// intervalRemoved on this panel.
		this.model.addListDataListener(this);

		setOpaque(true);
		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

		selectedModelImage = 0;

		createImagePanel();
	}

	/**
	 * Builds the swing componets for diplaying a ruler, and an image in a scroolable pane.
	 */
	private void createImagePanel()
	{
		// rulers and units combo box
		columnView = new Ruler(UiUtils.Orientation.HORIZONTAL, UnitOfMeasure.inches);
		// Both rulers start in inches; the combo listener later switches them together.
		rowView = new Ruler(UiUtils.Orientation.VERTICAL, UnitOfMeasure.inches);

		// Until an image arrives, the rulers span the size of UiUtils.BLANK, which matches the
		// fallback picture.
		columnView.setPreferredWidth(UiUtils.BLANK.getWidth());
		rowView.setPreferredHeight(UiUtils.BLANK.getHeight());

		JPanel buttonCorner = new JPanel();
		this.uomComp = new UnitOfMeasureComp();
		this.uomComp.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				UnitOfMeasureComp c = (UnitOfMeasureComp) e.getSource();
				// setUnitOfMeasure recomputes the rulers' spacing before the new increment is read
				// on the next line, so the order of these two statements matters.
				setUnitOfMeasure(c.getUnitOfMeasure());

				// keep the scrolling steps in line with the ruler increment
				picture.setMaxUnitIncrement(rowView.getIncrement());

			}
		});
		this.uomComp.setPreferredSize(new Dimension(40, 25));

		buttonCorner.add(uomComp);

		// set up the picture scroll pane
		String name = pm.getValue(Constants.ui_fn, Constants.image_twacker);

		// The resource name comes from the properties file. When the image cannot be loaded, the
		// BLANK image is shown instead, so picture is never null after construction.
		BufferedImage ico = UiUtils.getImageFromResource(name, this.getClass());
		if (ico != null)
		{
			// A max unit increment of 1 makes each unit scroll move one pixel until a unit is
			// chosen in the combo.
			picture = new ScrollablePicture(ico, 1);
		}
		else
		{
			picture = new ScrollablePicture(UiUtils.BLANK, 1);
		}
		pictureScrollPane = new CroppingScrollPane(picture);
		pictureScrollPane.setPreferredSize(new Dimension(300, 250));
		pictureScrollPane.setViewportBorder(BorderFactory.createLineBorder(Color.blue));
		pictureScrollPane.setColumnHeaderView(columnView);
		pictureScrollPane.setRowHeaderView(rowView);

		// The combo sits in the upper leading corner where the two rulers meet. Two other corners
		// get orange Corner fillers, which leaves only the lower trailing corner to the scroll
		// pane default.
		pictureScrollPane.setCorner(JScrollPane.UPPER_LEADING_CORNER, buttonCorner);
		pictureScrollPane.setCorner(JScrollPane.LOWER_LEADING_CORNER, new Corner());
		pictureScrollPane.setCorner(JScrollPane.UPPER_TRAILING_CORNER, new Corner());

		add(pictureScrollPane);

		setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
	}

	/**
	 * 
	 * Sets the meaure type to display in the ruler.
	 * 
	 * @param uom
	 */
	public void setUnitOfMeasure(UnitOfMeasure uom)
	{
		this.rowView.setUnitOfMeasure(uom);
		this.columnView.setUnitOfMeasure(uom);
		// The combo is updated too, so its shown unit stays in step when this method is called
		// from outside rather than from the combo.
		this.uomComp.setUnitOfMeasure(uom);
	}

	/**
	 * 
	 * This method will add the specified image to this ImagePanel. If the
	 * parameter is null, a blank image will be added.
	 * 
	 * Sizes the rulers to the image width and height.
	 * 
	 * @param bi
	 *          BufferedImage
	 */
	protected void setBufferedImage(BufferedImage bi)
	{
		ImageIcon imgIcon = null;

		// test BufferedImage : null
		if (bi == null)
		{
			// A null image shows BLANK but leaves the rulers at their previous size.
			imgIcon = new ImageIcon(UiUtils.BLANK);
		}
		else
		{
			// The rulers take the image's pixel size so their tick marks scroll in line with the
			// picture.
			this.columnView.setPreferredWidth(bi.getWidth());
			this.rowView.setPreferredHeight(bi.getHeight());

			bi.flush();

			// convert to ImageIcon - The ScrollablePicture class can only handle
			// ImageIcon type objects
			imgIcon = new ImageIcon();
			imgIcon.setImage(bi);
		}
		picture.setIcon(imgIcon);
	}

	/**
	 * This method will return the {@link BufferedImage} that is currently being
	 * displayed in this viewer.
	 */
	public BufferedImage getBufferedImage()
	{
		// setBufferedImage and ScrollablePicture.cropSelf both install an ImageIcon, which this
		// cast relies on; ImageUtils converts it back to a BufferedImage.
		ImageIcon im = (ImageIcon) this.picture.getIcon();
		return ImageUtils.toBufferedImage(im);
	}

	/**
	 * 
	 * Retruns the ScrollablePicture object, which is the physical location where
	 * the image is displayed.
	 */
	public ScrollablePicture getPicture()
	{
		return picture;
	}

	/**
	 * 
	 * This method will attempt to crop a new image using the ROI obtained from
	 * the selection rectangle set from the pointing device.
	 * 
	 * Notice: The selection rectangle must initially be set via the pointing
	 * device, by pressing at one corner and dragging to the opposite corner.
	 */
	public void cropSelf()
	{
		this.picture.cropSelf();
	}

	/* ---------- ListDataListener methods ---------- */
	/**
	 * Shows the image of the selected list element when the list or its model
	 * changes.
	 */
	public void contentsChanged(ListDataEvent e)
	{
		JList list = null;
		// Two event sources are handled. For a JList, its selection becomes the new index. For the
		// DefaultListModel, the stored index is reused. Any other source is only logged.
		Object o = e.getSource();
		AcquiredImage ai = null;
		int size = model.getSize();	
		
		if(o instanceof JList)
		{
			list = (JList)o;
			
			this.selectedModelImage = list.getSelectedIndex();
			
			LOGGER.info("JList selectedItem [" + this.selectedModelImage + "].");
			LOGGER.info("Model size [" + size + "].");	
			
			/*
			 * If there is only 1 element, then set this tab image to the "new" image. 
			 * NOTE: not the same image as [selectedItemIndex].
			 */
			if(size == 1)
			{
				// With exactly one element, element 0 is shown whatever the JList reports; for
				// example, a selection of -1 after the first acquisition still displays the image.
				ai = (AcquiredImage)model.getElementAt(0);
				setBufferedImage(ai.getImage());	
			}	
			/*
			 * This is prevent IndexOutOfBounds .
			 */
			else if(this.selectedModelImage > -1 && this.selectedModelImage < size)
			{
				// The range check skips -1, meaning no selection, and indexes past the end, e.g.
				// index 3 in a model of size 3.
				ai = (AcquiredImage)model.getElementAt(this.selectedModelImage);
				setBufferedImage(ai.getImage());
			}
			else
			{
				LOGGER.info("JList selectedItem [" + this.selectedModelImage + "].");
			}
		}
		else if(o instanceof DefaultListModel)
		{
			if(this.selectedModelImage > -1 && this.selectedModelImage < size)
			{
				// After a model change, the last selected index is shown again if it is still in
				// range; otherwise the picture is left as it was.
				ai = (AcquiredImage) model.getElementAt(this.selectedModelImage);
				setBufferedImage(ai.getImage());	
			}
		}
		else
		{
			LOGGER.warning("Source is not a JList. Instead we have a ["+ e.getSource().getClass().getName() + "].");
		}	
	}

	/**
	 * Added elements are not displayed here; a new image appears only when a contentsChanged event
	 * follows.
	 */
	public void intervalAdded(ListDataEvent e)
	{

	}

	public void intervalRemoved(ListDataEvent e)
	{
		// Any removal clears the picture, whichever element was removed, while selectedModelImage
		// keeps its old value.
		picture.setIcon(null);
	}
}
