package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.commons.lang3.StringUtils;

/**
 * Orders extension property paths so a path comes before the paths below it: fewer dotted
 * segments first, then alphabetically. "a", "b", "a.x" sort as "a", "b", "a.x".
 */
@Internal
public class ExtensionPathComparator implements Comparator<String>, Serializable {

	private static final long serialVersionUID = 1L;

	@Override
	public int compare(String path1, String path2) {
		int depth = Integer.compare(StringUtils.countMatches(path1, "."), StringUtils.countMatches(path2, "."));
		return depth != 0 ? depth : path1.compareTo(path2);
	}
}
