/*
 * A hint supplies a label string and a value string.
 */
package com.belvodex.ipb.product.hint;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface Hintable {

	public String getLabel();
	
	public String getValue();
}
