/*
 * Exports one BufferedImage as a PNG, JPEG or TIFF file through a save dialog built on
 * JFileChooser, with the actual encoding done by writers from the Apache XML Graphics image writer
 * registry. The constructor keeps the image, attaches a PreviewPane both as the chooser's
 * accessory and as a listener for its property changes, and then builds three file filters, each
 * holding its own writer. export shows the dialog, appends the current filter's extension when
 * that filter rejects the chosen name, and writes the image at resolution 72, switching to a
 * multi-image writer with PackBits compression when the writer supports one. main runs a demo that
 * exports a blank 100x100 image.
 */
package com.branono.ui.dialogs;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.apache.xmlgraphics.image.writer.ImageWriter;
import org.apache.xmlgraphics.image.writer.ImageWriterParams;
import org.apache.xmlgraphics.image.writer.ImageWriterRegistry;
import org.apache.xmlgraphics.image.writer.MultiImageWriter;

public class ApacheImageDialog extends JFileChooser{

	private static Logger LOGGER = Logger.getLogger(ApacheImageDialog.class.getName());
	
	private static final String PACK_BITS = "PackBits";
	private static final String IMAGES_PREF = "image/";
	private static final String TIFF_EXT = "tiff";
	private static final String JPG_EXT = "jpeg";
	private static final String PNG_EXT = "png";
		
	private PreviewPane previewPane;
	/**
	 * Only the reference is kept, and the image is read when export runs, so the file holds the
	 * image's state at that moment.
	 */
	private BufferedImage bi;
	
	private static final long serialVersionUID = 8804495588280792882L;

	public ApacheImageDialog(BufferedImage bi){
		super();
		this.bi = bi;
		previewPane = new PreviewPane(bi);
		setAccessory(previewPane);
		// Registering the pane as a listener lets the chooser's property change events reach it.
		addPropertyChangeListener(previewPane);
		setupWriterFormats();
	}

	
	private void setupWriterFormats(){
		
		ImageWriter writer = ImageWriterRegistry.getInstance().getWriterFor( IMAGES_PREF + PNG_EXT );
		ImageExtensionFileFilter png = new ImageExtensionFileFilter(false, writer);
		png.addExtension(PNG_EXT, true);
		png.setDescription("png (*.png");
		// Each call to setFileFilter replaces the current filter, so the last one set, TIFF, is
		// the filter active when the dialog first opens.
		setFileFilter(png);
		
		writer = ImageWriterRegistry.getInstance().getWriterFor( IMAGES_PREF + JPG_EXT );
		ImageExtensionFileFilter jpg = new ImageExtensionFileFilter(false, writer);
		jpg.addExtension("jpg", true);
		jpg.addExtension(JPG_EXT, true);
		jpg.setDescription("jpg (*.jpg,*.jpeg)");
		setFileFilter(jpg);

		writer  = ImageWriterRegistry.getInstance().getWriterFor( IMAGES_PREF + TIFF_EXT );
		ImageExtensionFileFilter tiff = new ImageExtensionFileFilter(false, writer);		
		tiff.addExtension("tif", true);
		tiff.addExtension(TIFF_EXT, true);
		tiff.setDescription("tifs (*.tiff, *.tif)");
		setFileFilter(tiff);

		// With the accept-all filter turned off, the current filter is always one of the three set
		// above, which is what makes the casts to ImageExtensionFileFilter below and in export
		// work.
		setAcceptAllFileFilterUsed(false);
		setFileSelectionMode(FILES_ONLY);
		setDialogType(SAVE_DIALOG);
		setApproveButtonToolTipText("Export Image to desired format");
		setApproveButtonText("Export");
		String ext = ((ImageExtensionFileFilter)getFileFilter()).getImageWriterExt();
		// The default name is user.dir, then the separator, then "exported_file.", then the
		// extension taken from the current filter's writer.
		String filename = new StringBuilder(String.valueOf(System.getProperty("user.dir"))).append(File.separator).append("exported_file.").append(ext).toString();
		setSelectedFile(new File(filename));
	}
	
	
	
	public void export(Component parent) {
		
		// showSaveDialog blocks until the dialog closes, and nothing is written unless the user
		// approves.
		int ret = showSaveDialog(parent);
		if (ret == JFileChooser.APPROVE_OPTION) {			
			try{
				File file = getSelectedFile();
				ImageExtensionFileFilter eff = (ImageExtensionFileFilter)getFileFilter();
				
				String updatedfilename = updateFileSuffix(file, eff.getImageWriterExt());
				
				File updatedFile = new File(updatedfilename);
				// Storing the adjusted file means a later export starts from the name that was
				// actually written.
				setSelectedFile(updatedFile);
				FileOutputStream fout = new FileOutputStream(updatedFile);		      
				try {
					ImageWriter writer = eff.getImageWriter();
					ImageWriterParams params = new ImageWriterParams();
					params.setResolution(72);

					if (writer.supportsMultiImageWriter()) {
							// Allows for more compression options
							// Can be used to write multiple images into one file
							params.setCompressionMethod(PACK_BITS);
							MultiImageWriter multiWriter = writer.createMultiImageWriter( fout);
							multiWriter.writeImage( bi, params);
							// The multi-image writer is closed before the stream is closed in the
							// finally block; if writeImage throws, only the stream gets closed.
							multiWriter.close();
						} else {
							// Multiple images in one file not supported
							writer.writeImage( bi, fout, params);
						}
				} finally {
					// Any failure on close is dropped so that it can't replace an exception coming
					// from the write.
					try { fout.close(); } catch (Exception e) { /* ignore */ }
				}
				
				LOGGER.finest(new StringBuilder("Wrote ").append(updatedFile).toString());
			}catch(IOException ie){
				// This also catches a FileNotFoundException from opening the stream, and shows the
				// message with the approve button text as its title; other exception types are not
				// caught here.
				ie.printStackTrace();
				JOptionPane.showMessageDialog(parent, ie.getMessage(), getApproveButtonText(), JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	/**
	 * Returns the path unchanged when the current filter accepts the file, and otherwise appends a
	 * dot and the suffix, so "scan" becomes "scan.png" when the suffix is png; a null file gives
	 * null.
	 */
	private String updateFileSuffix(File file, String suffix){
		String filename = null;
		
		if(file != null){
			filename = file.getPath();
			boolean hasExt = getFileFilter().accept(file);
			
			if(!hasExt){
				filename = new StringBuilder(filename).append(".").append(suffix).toString();
			}
		}
		return filename;		
	}
	
	
	  /**
     * Create the GUI and show it.  For thread safety,
     * this method should be invoked from the
     * event-dispatching thread.
     */
	  private static void createAndShowGUI() {

		  // Any exception from the demo is discarded.
		  try{
			  BufferedImage bi = new BufferedImage(100,100,BufferedImage.TYPE_INT_RGB);
			 
			  ApacheImageDialog dlg = new ApacheImageDialog(bi);

			  
			  dlg.export(null);
		  }catch(Exception e){
			  
		  }


	  }

	  public static void main(String[] argv){
		    try {
		    	// The look and feel is set before any component exists; if setting it fails, the
		    	// default look stays in place.
		    	UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			    
		    } catch (Exception ignore) {
		    }
		    
	        // The chooser is built and shown on the event-dispatch thread.
	        SwingUtilities.invokeLater(new Runnable() {
	              public void run() {
	                  createAndShowGUI();
	              }
	        });		  
	  }


	 
}
