package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders data objects by priority, lowest first; objects without a priority come last.
 */
@Internal
public class DataObjectDtoComparator implements Comparator<DataObjectDto>, Serializable {

	private static final long serialVersionUID = 1L;

	@Override
	public int compare(DataObjectDto o1, DataObjectDto o2) {
		Integer p1 = o1.getPriority();
		Integer p2 = o2.getPriority();
		if (p1 == null || p2 == null) {
			return p1 == null ? (p2 == null ? 0 : 1) : -1;
		}
		return p1.compareTo(p2);
	}
}
