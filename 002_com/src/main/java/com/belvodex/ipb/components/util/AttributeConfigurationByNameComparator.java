package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.AttributeConfiguration;

import java.io.Serializable;
import java.util.Comparator;

@Internal
public class AttributeConfigurationByNameComparator implements Comparator<AttributeConfiguration>, Serializable{
    
	private static final long serialVersionUID = -212495055073014646L;

	@Override
	public int compare(AttributeConfiguration a1, AttributeConfiguration a2) {
	    
		// Null arguments sort before non-null ones and two nulls are equal. Otherwise names compare case-sensitively in
		// natural String order.
		if (a1 == null || a2 == null) { return a1 == a2 ? 0 : (a1 == null ? -1 : 1); }
	    
		return a1.getAttributeMetadata().getName().compareTo(a2.getAttributeMetadata().getName());
	}
}
