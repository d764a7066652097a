package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

/**
 * Localized resources comparator which compares resource maps by the string value of their "key" entry, for
 * comparison/sort of end user messages and field names
 * 
 *
 */
@Internal
public class LocalizedResourcesComparator implements Comparator<Map<String, ? extends Object>>, Serializable {

	/**
	 * Serializable, so collections sorted with this comparator can be serialized too.
	 */
	private static final long serialVersionUID = 4319156788748475217L;

	/**
	 * A null map, and then a map without a "key" entry, sorts before the other. Keys are compared
	 * by their toString values, case-sensitively and character by character.
	 */
	public int compare(Map<String, ? extends Object> map1, Map<String, ? extends Object> map2) {
		if (map1 == null) {
			return map2 == null ? 0 : -1;
		}
		if (map2 == null) {
			return 1;
		}
		Object keyValue1 = map1.get("key");
		if (keyValue1 == null) {
			return map2.get("key") == null ? 0 : -1;
		}
		Object keyValue2 = map2.get("key");
		if (keyValue2 == null) {
			return 1;
		}

		return keyValue1.toString().compareTo(keyValue2.toString());
	}
}
