/*
 * Orders field configurations so that fields group under their parent class name, or under their
 * own class name when no parent is set, and then by field id.
 */
package com.belvodex.ipb.crm.configuration.fields;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.util.Comparator;

@CanExtend
@CanInvoke
public class FieldConfigurationComparator implements Comparator<FieldConfiguration>, Serializable {

	@Override
	public int compare(FieldConfiguration o1, FieldConfiguration o2) {
		int comparator = 0;
		// Each side's key is its parent class name if present, otherwise its class name. E.g. a
		// field with parent Customer and a field of class Customer with no parent compare equal
		// here and fall through to the field id. The names used and fieldId must be non-null.
		if (o1.getParentClassName() == null && o2.getParentClassName() != null) {
			comparator = o1.getClassName().compareTo(o2.getParentClassName());
		}
		if (o1.getParentClassName() == null && o2.getParentClassName() == null) {
			comparator = o1.getClassName().compareTo(o2.getClassName());
		}
		if (o1.getParentClassName() != null && o2.getParentClassName() == null) {
			comparator = o1.getParentClassName().compareTo(o2.getClassName());
		}
		if (o1.getParentClassName() != null && o2.getParentClassName() != null) {
			comparator = o1.getParentClassName().compareTo(o2.getParentClassName());
		}
		if (comparator != 0) {
			return comparator;
		}
		return o1.getFieldId().compareTo(o2.getFieldId());
	}

}
