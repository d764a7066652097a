package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Resource bundle keys and lookup of validation messages used by components
 * in their JSF views.
 */
@CanInvoke
public class ValidatingFormFieldI18n {
	/**
	 * Resource bundle key for the "the field is required" message
	 */
	public static final String REQUIRED_MSG = "REQUIRED_MSG";
	
	/**
	 * Resource bundle key for the "the value of the field is not as expected" message
	 */
	public static final String VALUE_NOT_IN_RANGE_MSG = "VALUE_NOT_IN_RANGE_MSG";
	/**
	 * Resource bundle key for the "the length of the field doesn't match the expected length of the length range" message
	 */
	public static final String INVALID_LENGTH_MSG = "INVALID_LENGTH_MSG";
	public static final String REG_EXP_MSG = "REG_EXP_MSG";
	public static final String CONSTRAINT_ERROR_MSG = "CONSTRAINT_ERROR_MSG";
	
	public ResourceBundle bundle = null;

	/**
	 * Returns the message of the specified key for the specified locale
	 *
	 * @param label   the key for message
	 * @param locale  the locale
	 *
	 * @return Returns the message of the specified key for the specified locale
	 */
	public static String getMessage(final String label, final Locale locale) {
		// A missing key makes getString throw MissingResourceException, and a missing bundle makes
		// getBundle throw the same exception.
		return getBundle(locale).getString(label);
	}

	/**
	 * Returns the validation messages bundle for the given locale
	 */
	public static ResourceBundle getBundle(Locale locale) {
		// Lookup falls back from the given locale through the default locale to the base bundle.
		// ResourceBundle caches loaded bundles, so repeated calls do not reload them.
		return ResourceBundle.getBundle("META-INF/bundles/com/belvodex/ipb/jsf/components/ValidatingFormFieldI18n", locale);
	}
}
