/*
 * Holds compile-time constants shared by the UI: one int sentinel for the case where no tab is
 * selected, two slash-separated resource paths to properties files, and a long run of string keys
 * grouped as label, title and image entries. Because the members of an interface are implicitly
 * public, static and final, a class can read them either qualified as Constants.x or unqualified
 * by implementing the interface. The values are inlined into each class that uses them when it
 * compiles, so changing a value means recompiling those classes.
 */
package com.branono.ui;

public interface Constants{

	/**
	 * Being -1, it lies outside every zero-based index, and it matches the value that
	 * JTabbedPane.getSelectedIndex returns when no tab is selected.
	 */
	public static final int NO_TAB_SLECTED = -1;
	/**
	 * The value here is a key string, not a DLL name.
	 */
	public static final String dll_load_process = "dll-name-load-process";

	
	
	
	/**
	 * The path has no leading slash, which is the form ClassLoader.getResource resolves from the
	 * classpath root; Class.getResource would resolve it relative to the calling class's package
	 * instead.
	 */
	public static final String ui_fn ="com/branono/ui/branono_ui.properties";
	/**
	 * The path is rooted one package above the UI path, at com/branono rather than com/branono/ui.
	 */
	public static final String tcfn ="com/branono/branono.properties";
	
	/**
	 * From here on, it is the string value, not the field name, that has to match whatever text
	 * the key is looked up by; the values mix dotted and underscored forms.
	 */
	public static final String show_text_on_labels = "show.text.on.labels"; 
	
	public static final String title_toolbar_one = "title.toolbar.one";
	/**
	 * The value uses a dot and a hyphen, "title.jtwacker-app", while the field name uses
	 * underscores.
	 */
	public static final String title_jtwacker_app = "title.jtwacker-app";
	/**
	 * The value is written with underscores, unlike the dotted keys next to it.
	 */
	public static final String label_none_available_msg = "label_none_available_msg";
	public static final String label_acquire_button = "label.acquire_button";
	public static final String label_acquire_button_tooltip = "label.acquire_button_tooltip";
	/**
	 * The words in the value run "acquire_multi", the reverse of the field name's order.
	 */
	public static final String label_multi_acquire_button = "label.acquire_multi_button";
	public static final String label_multi_acquire_button_tooltip = "label.acquire_multi_button_tooltip";
	public static final String label_show_ui = "label.show_ui_button";
	public static final String label_show_ui_tooltip = "label.show_ui_button_tooltip";
	public static final String label_use_memory = "label.use_memory";
	public static final String label_use_file = "label.use_file";
	
	public static final String image_use_memory = "image.use_memory";
	public static final String image_use_file =  "image.use_file";
	
	public static final String label_use_memory_tooltip = "label.use_memory_tooltip";
	/**
	 * The field name is spelled "toolip", but its value reads "tooltip"; code has to refer to the
	 * field by the spelling shown here.
	 */
	public static final String label_use_file_toolip = "label.use_file_tooltip";
	
	public static final String version = "version";
	public static final String dll_name = "dll-name";
	
	public static final String label_device_crop_enabled = "label_device_crop_enabled";
	public static final String label_crop_enabled = "label_crop_enabled";
	public static final String label_top="label_top";
	public static final String label_bottom= "label_bottom";
	public static final String label_right = "label_right";
	public static final String label_left = "label_left";
	
	public static final String label_uom = "label_uom";
	public static final String label_uom_inches= "label_uom_inches";
	public static final String label_uom_pixels = "label_uom_pixels";
	public static final String label_uom_metrics = "label_uom_metrics";
	public static final String label_uom_tooltip = "label_uom_tooltip";
	public static final String label_uom_inches_tooltip = "label_uom_inches_tooltip";
	public static final String label_uom_metrics_tooltip = "label_uom_metrics_tooltip";
	public static final String label_uom_pixel_tooltip="label_uom_pixel_tooltip";
	
	public static final String label_bw = "label_bw";
	public static final String label_gray = "label_gray";
	public static final String label_color = "label_color";
	public static final String label_palette = "label_palette";
	
	public static final String label_bit_depth = "label_bit_depth";
	public static final String label_bit_depth_tooltip = "label_bit_depth_tooltip";
	public static final String label_any="label_any";
	public static final String label_dpi = "label_dpi";
	public static final String label_dpi_tooltip = "label_dpi_tooltip";
	
	public static final String label_scale= "label_scale";
	public static final String label_scale_tool_tip= "label_scale_tool_tip";

	public static final String label_crop_selection = "label_crop_selection";
	/**
	 * The value ends in "_tip", not "_tool_tip" as the field name does.
	 */
	public static final String label_crop_selection_tool_tip = "label_crop_selection_tip";
	
	public static final String label_export="label_export";
	/**
	 * The value is "label_export_tip", which differs from the field name.
	 */
	public static final String label_export_tool_tip = "label_export_tip";
	public static final String label_crop_tooltip = "label_crop_tooltip";
	
	public static final String label_rotate_90 = "label_rotate_90";
	public static final String label_rotate_90_tooltip = "label_rotate_90_tooltip";
	public static final String label_rotate_360 = "label_rotate_360";
	public static final String label_rotate_360_tooltip = "label_rotate_360_tooltip";
	public static final String label_rotate_180 = "label_rotate_180";
	public static final String label_rotate_180_tooltip = "label_rotate_180_tooltip";
	public static final String label_flip_vert = "label_flip_vert";
	public static final String label_flip_vert_tooltip = "label_flip_vert_tooltip";
	public static final String label_flip_horiz = "label_flip_horiz";
	public static final String label_flip_horiz_tooltip = "label_flip_horiz_tooltip";
	
	public static final String title_toolbar_third = "title_toolbar_third";
	
	public static final String label_print = "label_print";
	/**
	 * The value ends in "_tooltip" even though the field name ends in "_tool_tip".
	 */
	public static final String label_print_tool_tip = "label_print_tooltip";
	
	public static final String label_combine = "label_combine";
	public static final String label_combine_tooltip = "label_combine_tooltip";
	
	public static final String label_combine_v = "label_combine_v";
	public static final String label_combine_v_tooltip = "label_combine_v_tooltip";
	
	/**
	 * The image_ keys are separate strings from the matching label_ keys, so an action can have
	 * its text and its picture looked up independently.
	 */
	public static final String image_acquire = "image_acquire";
	
	public static final String label_file_menu = "label_file_menu";
	public static final String label_options_menu = "label_options_menu";
	public static final String image_show_ui ="image_show_ui";
	public static final String image_dont_show_ui ="image_dont_show_ui";
	public static final String label_show_button_text = "label_show_button_text";
	public static final String image_show_toolbar_text ="image_show_toolbar_text";
	public static final String image_export = "image_export";
	
	public static final String label_exit = "label_exit";
	public static final String image_exit = "image_exit";
	
	public static final String image_crop_image = "image_crop_image";
	
	public static final String image_rotate_90 = "image_rotate_90";
	
	
	public static final String label_image_menu = "label_image_menu";
	/**
	 * The 270-degree label and image keys sit here, but the tooltip key for the same rotation is
	 * declared further down, next to the title and image groups.
	 */
	public static final String label_rotate_270 = "label_rotate_270";
	public static final String image_rotate_270 ="image_rotate_270";
	public static final String image_flip_vertically ="image_flip_vertically";
	public static final String image_flip_horizontally = "image_flip_horizontally";
	public static final String image_combine = "image_combine";
	public static final String image_combine_vertical = "image_combine_vertical";
	
	public static final String title_toolbar_two = "title_toolbar_two";
	
	public static final String label_delete_image_tooltip = "label_delete_image_tooltip";
	public static final String label_delete_image = "label_delete_image";
	public static final String image_delete_image ="image_delete_image";
	
	public static final String image_dpi = "image_dpi";
	public static final String image_color ="image_color";
	public static final String image_twacker ="image_twacker";
	
	public static final String label_rotate_270_tooltip = "label_rotate_270_tooltip";
	
	public static final String label_edit_menu = "label_edit_menu";
	public static final String label_copy_menu = "label_copy_menu";
	/**
	 * The value is simply the field name repeated, as for most of the keys in this interface.
	 */
	public static final String image_copy = "image_copy";
	
}
