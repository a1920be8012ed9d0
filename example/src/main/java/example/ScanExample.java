/*
 * Builds one Swing window around a single DefaultListModel of AcquiredImage that both the
 * thumbnail list and the viewer are built on, so any change made through the model reaches both.
 * The constructor wires the device list, the image tool buttons, delete, copy and export, and then
 * loads the BMP files named on the command line. It then selects the first entry and lays out and
 * shows the frame. Each tool takes the selected entry, replaces its image and writes it back to
 * the model, and every action reports its result in the status bar.
 */
package example;

import com.branono.core.BranoNo;
import com.branono.core.BranoNoException;
import com.branono.core.PropertyManager;
import com.branono.image.ImageUtils;
import com.branono.io.imp.JavaIoImageLoaderImp;
import com.branono.ui.Constants;
import com.branono.ui.dialogs.ApacheImageDialog;
import com.branono.ui.imagepanel.ImageScrollPanel;
import com.branono.ui.widgets.AcquiredImage;
import com.branono.ui.widgets.CropImageComponent;
import com.branono.ui.widgets.DeleteImageComponent;
import com.branono.ui.widgets.ExportComponent;
import com.branono.ui.widgets.FlipImageHorizontallyComponent;
import com.branono.ui.widgets.FlipImageVerticallyComponent;
import com.branono.ui.widgets.ImageDevices;
import com.branono.ui.widgets.Rotate270ImageComponent;
import com.branono.ui.widgets.Rotate90ImageComponent;
import com.branono.ui.widgets.StatusBar;
import com.branono.ui.widgets.ThumbnailComboBox;
import com.branono.ui.widgets.TwainUsability;
import com.melnetix.directshow.DirectShowConnect;

import java.awt.BorderLayout;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.UnaryOperator;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Example host application: one window that joins the device list, the thumbnails, the image
 * viewer, the image tools and the export dialog. Run it with BMP files as arguments.
 */
public class ScanExample {

	private final PropertyManager pm = PropertyManager.getInstance();
	/**
	 * The shared store: tools, delete and the loader change images only through this list.
	 */
	private final DefaultListModel<AcquiredImage> model = new DefaultListModel<>();
	private final ThumbnailComboBox thumbnails = new ThumbnailComboBox(model);
	private final ImageScrollPanel viewer = new ImageScrollPanel(model);
	private final StatusBar status = new StatusBar();
	private final JFrame frame = new JFrame("Scan example : DLL ver : " + pm.getValue("version"));

	ScanExample(String[] files) {
		ImageDevices devices = new ImageDevices(new BranoNo());
		devices.addSource(new DirectShowConnect());
		JPanel tools = new JPanel();
		tools.add(devices);
		addTool(tools, new Rotate90ImageComponent(), ImageUtils::rotate90);
		addTool(tools, new Rotate270ImageComponent(), ImageUtils::rotate270);
		addTool(tools, new FlipImageVerticallyComponent(), ImageUtils::flipVertically);
		addTool(tools, new FlipImageHorizontallyComponent(), ImageUtils::flipHorizontally);
		// The operation ignores its argument: the viewer crops to its own selection and returns
		// its image, which then replaces the selected entry.
		addTool(tools, new CropImageComponent(), bi -> {
			viewer.cropSelf();
			return viewer.getBufferedImage();
		});
		DeleteImageComponent delete = new DeleteImageComponent();
		delete.addActionListener(e -> {
			if (thumbnails.getSelectedImage() != null) {
				thumbnails.deleteSelectedAcquiredImage();
			}
		});
		// the button and the thumbnails' popup both delete through the model
		model.addListDataListener(new ListDataListener() {
			// Runs on every removal, whether the button or the thumbnails' popup caused it.
			public void intervalRemoved(ListDataEvent e) {
				status.setLabel(delete.getUsabiltyText());
			}

			public void intervalAdded(ListDataEvent e) {
			}

			public void contentsChanged(ListDataEvent e) {
			}
		});
		tools.add(delete);
		tools.add(new ExportComponent(e -> export()));

		// Forwards the selection change to the viewer as a CONTENTS_CHANGED event over the changed
		// range; moving the selection from entry 0 to entry 2 gives first 0 and last 2.
		thumbnails.addListSelectionListener(e -> viewer.contentsChanged(new ListDataEvent(thumbnails,
				ListDataEvent.CONTENTS_CHANGED, e.getFirstIndex(), e.getLastIndex())));
		thumbnails.addExportActionListener(e -> export());
		thumbnails.addCopyActionListener(e -> {
			ImageUtils.copyToClipboard(thumbnails.getSelectedImage(), null);
			status.setLabel(pm.getValue(Constants.ui_fn, Constants.label_copy_menu));
		});

		StringBuilder problems = new StringBuilder();
		for (String name : files) {
			try {
				BufferedImage bi = new JavaIoImageLoaderImp().load(new File(name));
				// A null result from the loader is turned into the same exception as a load
				// failure, so both are reported alike.
				if (bi == null) {
					throw new BranoNoException("Not a readable BMP file : " + name);
				}
				thumbnails.addAcquiredImage(new AcquiredImage(bi));
			} catch (BranoNoException e) {
				// Each failure is collected and the loop goes on, so one bad file does not stop
				// the others from loading.
				problems.append(e.getMessage()).append(' ');
			}
		}
		// Any problem hides the count; with three good files and none bad, this shows "Loaded 3
		// images".
		status.setLabel(problems.length() > 0 ? problems.toString() : "Loaded " + model.getSize() + " images");
		thumbnails.setSelectedIndex(0);

		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(tools, BorderLayout.NORTH);
		frame.add(new JScrollPane(thumbnails), BorderLayout.WEST);
		frame.add(viewer, BorderLayout.CENTER);
		frame.add(status, BorderLayout.SOUTH);
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Adds a button that replaces the selected image with the result of the operation.
	 */
	private <T extends AbstractButton & TwainUsability> void addTool(JPanel tools, T button,
			UnaryOperator<BufferedImage> operation) {
		button.addActionListener(e -> {
			int index = thumbnails.getSelectedIndex();
			// A negative index means nothing is selected, and the click does nothing.
			if (index >= 0) {
				AcquiredImage ai = model.get(index);
				ai.setImage(operation.apply(ai.getImage()));
				// Setting the same object back at its index makes the model fire a change event
				// for that entry.
				model.set(index, ai);
				status.setLabel(button.getUsabiltyText());
			}
		});
		tools.add(button);
	}

	private void export() {
		BufferedImage bi = thumbnails.getSelectedImage();
		// Export and its status message happen only when an image is selected.
		if (bi != null) {
			new ApacheImageDialog(bi).export(frame);
			status.setLabel(pm.getValue(Constants.ui_fn, Constants.label_export));
		}
	}

	public static void main(String[] args) {
		// The constructor creates and shows Swing components, so it runs on the event dispatch
		// thread.
		SwingUtilities.invokeLater(() -> new ScanExample(args));
	}
}
