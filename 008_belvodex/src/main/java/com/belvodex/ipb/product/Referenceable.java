/*
 * Gives an object a single string accessor, which returns its reference name.
 */
package com.belvodex.ipb.product;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface Referenceable {
	String getReferenceName();
}
