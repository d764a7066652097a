/*
 * Marks a selector defined by a list of reference names, read through one getter.
 */
package com.belvodex.ipb.product.designtime.model.template.selector;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
public interface ComponentSelector extends Selector {
	List<String> getReferenceNames();
}
