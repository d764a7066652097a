/*
 * Holds shared string constants for a masked input component: a resource bundle name and a label
 * key, the default mask symbols, component attribute names, regular expressions for character
 * classes and mask syntax, and a format string for a JavaScript call.
 */
package com.belvodex.ipb.jsf.constants;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class MaskedInputConstants {

	public static final String I18N_FILE = "META-INF.bundles.com.belvodex.ipb.jsf.components.maskedInputLabels";
	public static final String VIEW_MASKED_VALUE_LABEL = "view_masked_value_label";

	public static final String DEFAULT_MASK_SYMBOL = "*";
	public static final String DEFAULT_ALPHA_MASK_SYMBOL = "A";
	public static final String DEFAULT_NUMERIC_MASK_SYMBOL = "0";
	public static final String DEFAULT_ALPHANUMERIC_MASK_SYMBOL = "#";

	public static final String PRIVILEGE_ATTRIBUTE = "viewPrivilege";
	public static final String VALUE_ATTRIBUTE = "value";

	public static final String ALPHA_REGEXP = "[A-Za-z]";
	public static final String NUMERIC_REGEXP = "[0-9]";
	public static final String NOT_ALPHANUMERIC_REGEXP = "[^A-Za-z0-9]";
	public static final String ALPHANUMERIC_REGEXP = "[A-Za-z0-9]";
	public static final String MASK_OPTIONAL_SYMBOL_REGEXP = "\\?";
	/**
	 * Character class that matches the numeric, alphanumeric and alpha default mask symbols
	 * declared above: 0, # and A.
	 */
	public static final String MASK_SYMBOLS_REGEXP = "[0#A]";
	public static final String DELIMITERS_REGEXP = "[ \\-()\\\\/]";
	public static final String ASTERISK_REGEXP = "\\*";

	/**
	 * The two %s slots are filled in order: first the object on which getJQ() is called, then the
	 * value passed to val() inside single quotes.
	 */
	@SuppressWarnings("checkstyle:declarationorder")
	public static final String UNMASK_JS_CALLBACK_FORMAT = "%s.getJQ().val('%s');";

	public static final String MASK_OPTIONAL_SYMBOL = "?";
	public static final String ETA_SYMBOL = "@";
}
