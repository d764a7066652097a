/*
 * Stores product definitions in the Spring cache named "ProductFactory", which is backed by
 * Ehcache, each under a key built from the product code and version. A put runs every registered
 * info plugin over the product to fill a CacheableProductInfo and stores both objects together as
 * one CacheablePair, so they are read and evicted as a unit. Lookups of either part share one
 * private read that turns a miss into a pair of nulls. The cache manager and plugin list come from
 * setters and must be set before any call.
 */
package com.belvodex.ipb.product.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.CacheableProductInfo;
import com.belvodex.ipb.product.domain.ProductDefinition;
import com.belvodex.ipb.product.services.CacheableProductInfoPlugin;

import java.util.ArrayList;
import java.util.List;

import net.sf.ehcache.Ehcache;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.Cache;
import org.springframework.cache.ehcache.EhCacheCacheManager;

@Internal
public class ProductCacheEhcache implements ProductCache {

	/**
	 * Joins the prefix, code and version in each key; findAllProductVersions relies on it to cut
	 * the code back out.
	 */
	private static final String KEY_SEPARATOR = "*";
	
	protected Logger log = LoggerFactory.getLogger(getClass());
	private EhCacheCacheManager cacheManager;
	private List<CacheableProductInfoPlugin> cacheableInfoPlugins;
	
	@Override
	public ProductDefinition findProduct(String productCode, double productVersion) {
		ProductDefinition product = getProductInfoPair(productCode, productVersion).getProduct();
		if (product != null) {
			log.debug("Product ({} {}) is retrieved from cache", productCode, productVersion);
		} else {
			log.debug("Product ({} {}) was not found in cache", productCode, productVersion);
		}
		return product;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ProductDefinition> findAllProductVersions(String productCode) {
		// Uses the native Ehcache to enumerate keys, which the Spring Cache abstraction does not
		// expose; getKeysWithExpiryCheck leaves out expired entries.
		Ehcache cache = (Ehcache) cacheManager.getCache("ProductFactory").getNativeCache();
		
		List<ProductDefinition> products = new ArrayList<>();
		for (Object keyObject : cache.getKeysWithExpiryCheck()) {
			String key = keyObject.toString();
			
			// key format is Type*ProductCode*ProductVersion, so the product code lies between the first and last separator
			String productCodeFromKey = key.substring(key.indexOf(KEY_SEPARATOR) + 1, key.lastIndexOf(KEY_SEPARATOR));
			// For example, the key PD*AUTO*2.0 yields AUTO, so only exact code matches are
			// collected, one per cached version.
			if (productCode.equals(productCodeFromKey)) {
				CacheablePair cacheablePair = (CacheablePair) cache.get(key).getValue();
				products.add(cacheablePair.getProduct());
			}
		}
		
		return products;
	}
	
	@Override
	public void putProduct(ProductDefinition productDefinition) {
		// A null definition is ignored, so nothing is cached and no plugin runs.
		if (productDefinition == null) {
			return;
		}

		// Each plugin adds its part to the same info object in list order; with an empty list the
		// freshly built info is stored untouched.
		CacheableProductInfo productInfo = new CacheableProductInfo();
		for (CacheableProductInfoPlugin infoPlugin : cacheableInfoPlugins) {
			infoPlugin.addInfo(productDefinition, productInfo);
		}
	
		CacheablePair infoPair = new CacheablePair(productDefinition, productInfo);
		String key = buildProductKey(productDefinition.getProductCd(), productDefinition.getProductVersion());
		cacheManager.getCache("ProductFactory").evict(key);
		cacheManager.getCache("ProductFactory").put(key, infoPair);	
		log.debug("Product ({} {}) is put to cache", productDefinition.getProductCd(), productDefinition.getProductVersion());
	}

	@Override
	public void removeProduct(String productCode, double productVersion) {
		String key = buildProductKey(productCode, productVersion);
		cacheManager.getCache("ProductFactory").evict(key);
		log.debug("Product ({} {}) is removed from cache", productCode, productVersion);
	}
	
	@Override
	public void flushCache(){
		// Clears every entry in the ProductFactory cache, whatever key it was stored under.
		cacheManager.getCache("ProductFactory").clear();
		log.debug("Product cache is flushed");
	}
	
	@Override
	public CacheableProductInfo getProductInfo(String productCode, double productVersion) {
		CacheableProductInfo productInfo = getProductInfoPair(productCode, productVersion).getProductInfo();
		if (productInfo != null) {
			log.debug("Product ({} {}) information is retrieved from cache", productCode, productVersion);
		} else {
			log.debug("Product ({} {}) information was not found in cache", productCode, productVersion);
		}
		return productInfo;
	}
	
	// Inner implementation
	
	private CacheablePair getProductInfoPair(String productCode, double productVersion) {
		String key = buildProductKey(productCode, productVersion);
		Cache.ValueWrapper result = cacheManager.getCache("ProductFactory").get(key);
		// A miss yields a pair of nulls rather than null, so findProduct and getProductInfo can
		// call their getter without a null check and return null to the caller.
		return result == null ? new CacheablePair(null, null) :
			(CacheablePair)result.get();
	}

	private String buildProductKey(String productCode, double productVersion) {
		// For example, code ABC and version 1.5 give PD*ABC*1.5; the version is rendered by Java's
		// double-to-string conversion, so version 2 becomes 2.0 in the key.
		return "PD" + KEY_SEPARATOR + productCode + KEY_SEPARATOR + productVersion;
	}

	
	// IoC setters
	
	public void setCacheManager(EhCacheCacheManager cacheManager) {
		this.cacheManager = cacheManager;
	}

	public void setCacheableInfoPlugins(List<CacheableProductInfoPlugin> cacheableInfoPlugins) {
		this.cacheableInfoPlugins = cacheableInfoPlugins;
	}
}
