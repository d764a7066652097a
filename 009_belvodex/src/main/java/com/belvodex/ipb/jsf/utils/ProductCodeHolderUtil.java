/*
 * Keeps one product code per JSF request in the request map under this class's fully qualified
 * name, so setProductCode and getProductCode share it only within the same request; getProductCode
 * returns null if nothing was set.
 */
package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.faces.context.FacesContext;

@CanInvoke
public class ProductCodeHolderUtil {

	public static String getProductCode(FacesContext context) {
		return (String) context.getExternalContext().getRequestMap().get(getKey());
	}

	public static void setProductCode(FacesContext context, String productCode) {
		context.getExternalContext().getRequestMap().put(getKey(), productCode);
	}

	private static String getKey() {
		return ProductCodeHolderUtil.class.getName();
	}
}
