package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Service to precache all products.
 *
 */
@Internal
public interface ProductsPrecacheService {
	
	/**
	 * Loads all products into cache for the named application ahead of first use.
	 */
	void precacheProducts(String applicationName);

}
