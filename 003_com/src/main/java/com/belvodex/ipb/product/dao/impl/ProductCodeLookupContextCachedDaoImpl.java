/*
 * Adds a read-through cache in front of another ProductCodeLookupContextDao. getValues derives a
 * key from the context's lookup name and, when a comparator is given, from the comparator's class;
 * on a hit it returns the cached map, and on a miss it asks the wrapped DAO and stores the answer.
 * The shorter getValues overloads all funnel into the typed variant with a comparator, so they
 * share one cache path. getCodeValueLookupByCode goes straight to the wrapped DAO without caching.
 * The cache, key provider and wrapped DAO come in through setters and are needed before the first
 * call.
 */
package com.belvodex.ipb.product.dao.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.lookups.CodeValueLookup;
import com.belvodex.ipb.base.lookups.LookupKeyProvider;
import com.belvodex.ipb.base.util.AnnotationHelper;
import com.belvodex.ipb.product.dao.ProductCodeLookupContextDao;
import com.belvodex.ipb.product.lookups.ctx.ProductCodeLookupContext;

import java.util.Comparator;
import java.util.Map;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class ProductCodeLookupContextCachedDaoImpl implements ProductCodeLookupContextDao {
	
	private static final Logger LOG = LoggerFactory.getLogger(ProductCodeLookupContextCachedDaoImpl.class);

	private ProductCodeLookupContextDao productCodeLookupContextDao;
	
	private LookupKeyProvider lookupKeyProvider;
	
	private Cache cache;
	
	public void setLookupKeyProvider(LookupKeyProvider lookupKeyProvider) {
		this.lookupKeyProvider = lookupKeyProvider;
	}
	
	public void setProductCodeLookupContextDao(
			ProductCodeLookupContextDao productCodeLookupContextDao) {
		this.productCodeLookupContextDao = productCodeLookupContextDao;
	}

	@Override
	public Map<String, CodeValueLookup> getValues(ProductCodeLookupContext productCodeLookupContext,
			Comparator<CodeValueLookup> comparator) {
		return getValues(productCodeLookupContext, CodeValueLookup.class, comparator);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T extends CodeValueLookup> Map<String, T> getValues(ProductCodeLookupContext productCodeLookupContext, 
			Class<T> clazz, Comparator<T> comparator) {
		LOG.debug("+getValues() product code lookup context for product code: {}, class: {}", 
				productCodeLookupContext != null ? productCodeLookupContext.getProductCd() : null, clazz.getSimpleName());
		if (productCodeLookupContext == null) 
			throw new IllegalArgumentException("productCodeLookupContext == null, can't be null");
		
		@SuppressWarnings("rawtypes")
		final Lookup lookup = AnnotationHelper.checkAnnotation(productCodeLookupContext.getClass(), "code", Lookup.class);
		if (lookup == null) throw new IllegalArgumentException("lookup == null, lookup annotation not defined");
		
		final String lookupName = lookup.value();
		if (lookupName == null) throw new IllegalArgumentException("lookupName == null, can't be null");
		
		String lookupKey = lookupKeyProvider.getLookupKey(lookupName, productCodeLookupContext); 
		// The comparator's class, not the instance, is folded into the key, so differently sorted
		// results for one context get separate entries, two comparator instances of the same class
		// share one entry, and a call without a comparator uses the bare key.
		if (comparator != null) lookupKey += "#" + comparator.getClass();
		
		// The cast is unchecked and clazz is not part of the key, so callers asking for different
		// types under one key receive the same stored map.
		Map<String, T> result = (Map<String, T>) getFromCache(lookupKey);
		if (result == null) {
			LOG.debug("Lookup ({}) cache miss", lookupName);
			result = productCodeLookupContextDao.getValues(productCodeLookupContext, clazz, comparator);
			putToCache(lookupKey, result);
		}
		
		LOG.debug("-getValues()");
		return result;
	}

	public void setCache(Cache cache) {
		this.cache = cache;
	}

	/**
	 * Returns the stored value, or null when the key has no element; the cache is used without a
	 * null check, so setCache must have been called first.
	 */
	public Object getFromCache(String lookupKey) {
		Object result = null;
		Element element = cache.get(lookupKey);
		if (element != null) {
			result = element.getValue();
		}
		return result;
	}
	
	public void putToCache(String lookupKey, Object values) {
		cache.put(new Element(lookupKey, values));
	}

	@Override
	public Map<String, CodeValueLookup> getValues(ProductCodeLookupContext productCodeLookupContext) {
		return getValues(productCodeLookupContext, CodeValueLookup.class, null);
	}

	@Override
	public <T extends CodeValueLookup> Map<String, T> getValues(ProductCodeLookupContext productCodeLookupContext, Class<T> returnType) {
		return getValues(productCodeLookupContext, returnType, null);
	}

	@Override
	public <T extends CodeValueLookup> T getCodeValueLookupByCode(String keyCode, String lookupName, Class<T> returnType) {
		return productCodeLookupContextDao.getCodeValueLookupByCode(keyCode, lookupName, returnType);
	}
}
