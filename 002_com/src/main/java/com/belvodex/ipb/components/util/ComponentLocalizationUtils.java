/*
 * Builds localization keys for custom components by joining a fixed prefix, the reference name and
 * the label type.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.google.common.base.Joiner;

@CanInvoke
public class ComponentLocalizationUtils {

	private static final String PREFIX = "customCmp";
	public static final String COMPONENT_LOCALIZATION_TYPE = "CustomComponentLocalization";
	
	
	private ComponentLocalizationUtils(){
		// do nothing
	}

	public static final String generateKey(String componentReferenceName,
			String labelType) {

		// Example: ("address", "title") gives "customCmp*address*title". Joiner throws
		// NullPointerException on a null part.
		return Joiner.on("*").join(PREFIX, componentReferenceName, labelType);

	}

}
