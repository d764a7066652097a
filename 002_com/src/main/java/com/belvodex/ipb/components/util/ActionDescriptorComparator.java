package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ActionDescriptor;

import java.io.Serializable;
import java.util.Comparator;

@Internal
public class ActionDescriptorComparator implements Comparator<ActionDescriptor>, Serializable {
	
	private static final long serialVersionUID = -8653574649005352314L;

	@Override
	public int compare(ActionDescriptor o1, ActionDescriptor o2) {
		
		// A null descriptor, or one without an order number, sorts before the other. The first
		// argument is checked first; two such entries compare as equal.
		if ((o1 == null || o1.getOrderNr() == null) && (o2 == null || o2.getOrderNr() == null)) return 0;
		if (o1 == null || o1.getOrderNr() == null) return -1;
		if (o2 == null || o2.getOrderNr() == null) return 1;
		
		return o1.getOrderNr().compareTo(o2.getOrderNr());
	}
}
