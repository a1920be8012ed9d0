package com.branono.ui.dialogs;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.filechooser.FileFilter;

import org.apache.xmlgraphics.image.writer.ImageWriter;

/**
 * A file filter for one image format: it shows folders and the files with one of its extensions,
 * and holds the writer that exports the format.
 */
public class ImageExtensionFileFilter extends FileFilter {

	private final boolean acceptAll;
	private final ImageWriter writer;
	/**
	 * Each extension, in the order added, and whether it matches in any case.
	 */
	private final Map<String, Boolean> extensions = new LinkedHashMap<>();
	private String description;

	/**
	 * Constructs a filter for the format that the writer exports.
	 * 
	 * @param acceptAll	true to show every file, not only those with the extensions
	 * @param writer	the writer for the format
	 */
	public ImageExtensionFileFilter(boolean acceptAll, ImageWriter writer) {
		this.acceptAll = acceptAll;
		this.writer = writer;
	}

	/**
	 * Adds an extension, without the period; the first one added is given to exported files.
	 * 
	 * @param extension
	 * @param ignoreCase	true to match the extension in any case
	 */
	public void addExtension(String extension, boolean ignoreCase) {
		extensions.put(extension, ignoreCase);
	}

	@Override
	public boolean accept(File f) {
		if (acceptAll || f.isDirectory()) {
			return true;
		}
		String name = f.getName();
		int dot = name.lastIndexOf('.');
		if (dot < 0) {
			return false;
		}
		String ext = name.substring(dot + 1);
		for (Map.Entry<String, Boolean> e : extensions.entrySet()) {
			if (e.getValue() ? e.getKey().equalsIgnoreCase(ext) : e.getKey().equals(ext)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the text that the file chooser shows for this filter.
	 * 
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the writer for the format.
	 * 
	 * @return ImageWriter
	 */
	public ImageWriter getImageWriter() {
		return writer;
	}

	/**
	 * Returns the extension to give exported files: the first one added.
	 * 
	 * @return String
	 */
	public String getImageWriterExt() {
		return extensions.isEmpty() ? null : extensions.keySet().iterator().next();
	}
}
