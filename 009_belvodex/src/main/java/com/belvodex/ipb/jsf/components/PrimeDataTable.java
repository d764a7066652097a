package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.Internal;

import org.primefaces.component.datatable.DataTable;

@Internal
public class PrimeDataTable extends DataTable {
	
	/**
	 * PrimeFaces 6 asks the opposite of 3.x's isDefaultSorted: true means the default sort is
	 * (re)applied, so this answers !defaultSorted.
	 */
	@Override
	public boolean isDefaultSort() {
		// A null value is never reported as default sorted.
		boolean defaultSorted = !super.isDefaultSort();
		
		Object value = getValue();
		
		if (value == null) {
			return true;
		}
		
		Integer valueHash = value.hashCode();
		
		// a changed value hash means the table is no longer in its default sort order
		{
			// The hash is kept in component state across requests. The first call has no earlier
			// hash, so it reports false.
			Integer prevHash = (Integer) getStateHelper().get("valueHash");
		
			if (!valueHash.equals(prevHash)) {
				defaultSorted = false;
			}
			
			// The hash is stored on every call, so only the first call after a change reports
			// false.
			getStateHelper().put("valueHash", valueHash);
		}
		
		return !defaultSorted;
	}
	
}
