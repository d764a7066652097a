/*
 * Declares only a component reference name with its getter and setter;
 * ComponentConfigurationReference and DetailViewComponentReference extend it.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface ComponentReference {

	String getComponentReferenceName();
	
	void setComponentReferenceName(String componentReferenceName);
	
}
