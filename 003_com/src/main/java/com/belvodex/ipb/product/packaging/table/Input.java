/*
 * Marks a table column as an input; construction passes straight to Column.
 */
package com.belvodex.ipb.product.packaging.table;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
class Input extends Column {
	
	Input(String type) {
		super(type);
	}
	
	Input(String type, String label) {
		super(type, label);
	}
}
