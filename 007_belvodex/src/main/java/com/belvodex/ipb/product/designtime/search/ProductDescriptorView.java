/*
 * A read-only summary of one product version: code, version, name, type, the lob, sub-lob and
 * broad lob codes, a description, and effective and expiration dates.
 */
package com.belvodex.ipb.product.designtime.search;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.commons.ProductType;

import java.util.Date;

@CanInvoke
public interface ProductDescriptorView {
	String getProductCd();
	int getProductVersion();
	String getProductName();
	ProductType getProductType();
	String getLobCd();
	String getSubLobCd();
	String getBroadLobCd();
	String getDescription();
	Date getEffective();
	Date getExpiration();
}
