/*
 * Describes a named, ordered banner entry with an expression and child entries of the same type,
 * so entries form a tree.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
public interface BannerConfigurationEntry extends Identifiable {

	String getName();
	
	void setName(String name);
	
	String getExpression();
	
	void setExpression(String expression);
	
	int getOrderNr();
	
	void setOrderNr(int orderNr);
	
	/**
	 * Wildcard element type: callers can read the children but can add nothing except null through
	 * this list.
	 */
	List<? extends BannerConfigurationEntry> getBannerConfigurationEntries();
	
}
