/*
 * Treats the last method argument as the product code when it is a String; otherwise the result is
 * null.
 */
package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.product.ProductResolver;

import java.lang.reflect.Method;

/**
 * takes last arg of the method as the product code
 */
@Internal
public class LastArgProductResolver	implements ProductResolver {

	@Override
	public String getCurrentProductCd(Method method, Object[] args) {

		String productCode = null;

		// The length check keeps no-argument calls from indexing -1; for args (42, "samb") the
		// result is "samb", for (42, 7) it is null.
		if (args.length > 0 && (args[args.length - 1] instanceof String)){
			productCode = (String) args[args.length - 1];
		}

		return productCode;
	}

}
