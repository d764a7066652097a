/*
 * Regexes splitting accessor names into prefix and capitalised property name, e.g. getUuid gives
 * get and Uuid, while getX matches nothing.
 */
package com.belvodex.ipb.product.designtime.utils;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.regex.Pattern;

@Internal
public final class ModelPatterns {

	public static final Pattern ACCESSOR_NAME_PATTERN = Pattern.compile("^(get|set|is)([A-Z][\\d\\w\\s]+)$");

	public static final Pattern SETTER_NAME_PATTERN = Pattern.compile("^(set)([A-Z])([\\d\\w\\s]+)$");

	private ModelPatterns() {
	}

}
