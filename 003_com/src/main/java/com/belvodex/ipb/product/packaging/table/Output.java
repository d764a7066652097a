/*
 * Marks a table column as an output; construction passes straight to Column.
 */
package com.belvodex.ipb.product.packaging.table;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
class Output extends Column {
	
	Output(String type) {
		super(type);
	}
	
	Output(String type, String label) {
		super(type, label);
	}
}
