/*
 * Holds one action code as an identifiable string property with a getter and setter.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface ActionApplied extends Identifiable {

	String getActionCd();
	
	void setActionCd(String actionCd);
	
}
