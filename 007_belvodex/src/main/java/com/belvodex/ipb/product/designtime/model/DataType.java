/*
 * Lists the value types that an attribute configuration can hold.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum DataType {
	
	/**
	 * Some constants share names with java.lang types such as String and Integer; reordering the
	 * constants changes their ordinal values.
	 */
	Boolean, String, Number, Date, Money, BigDecimal, Integer, 
	Name, Email, CreditCard, Phone, Address, NameInfo;

}
