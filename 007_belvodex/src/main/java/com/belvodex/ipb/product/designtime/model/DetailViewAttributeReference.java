/*
 * Names one attribute shown in a detail view; DetailViewComponentReference holds a list of these.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface DetailViewAttributeReference extends Identifiable {
	
	String getAttributeName();
	
	void setAttributeName(String attributeName);
	
}
