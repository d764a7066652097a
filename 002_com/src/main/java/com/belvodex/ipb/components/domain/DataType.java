/*
 * Fixed set of data type constants, from plain values to composite contact fields.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum DataType {
	Boolean, String, Number, Date, Money, BigDecimal, Integer, Name, Email, CreditCard, Phone, Address, NameInfo;
}
