/*
 * Loads the code/value lookup entries that belong to a product code lookup context through JPQL
 * and returns them as a map keyed by code. getValues reads the lookup name from the context
 * class's Lookup annotation and builds a key for the optional cache. On a miss it builds a query
 * joining the context entity to the named LookupList, narrowed through QueryDaoUtils by one clause
 * per set context property, runs it inside the TransactionTemplate via QueryIterationSupport, and
 * caches the map. getCodeValueLookupByCode instead fetches a single entry by code directly from
 * the EntityManager.
 */
package com.belvodex.ipb.product.dao.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.lookups.CodeValueLookup;
import com.belvodex.ipb.base.lookups.LookupKeyProvider;
import com.belvodex.ipb.base.lookups.impl.LookupKeyProviderImpl;
import com.belvodex.ipb.base.util.AnnotationHelper;
import com.belvodex.ipb.base.util.QueryIterationSupport;
import com.belvodex.ipb.product.dao.ProductCodeLookupContextDao;
import com.belvodex.ipb.product.lookups.ctx.ProductCodeLookupContext;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

@Internal
public class ProductCodeLookupContextDaoImpl implements ProductCodeLookupContextDao {
	
	private static final Logger LOG = LoggerFactory.getLogger(ProductCodeLookupContextDaoImpl.class);
	
	private TransactionTemplate transactionTemplate;

	private EntityManager entityManager;
	
	/**
	 * Defaults to LookupKeyProviderImpl, so calling the setter is optional here.
	 */
	private LookupKeyProvider lookupKeyProvider = new LookupKeyProviderImpl();
	
	/**
	 * Optional: with no cache set, getFromCache returns null and putToCache does nothing, so every
	 * getValues call queries the database.
	 */
	private Cache cache;
	
    private QueryIterationSupport<CodeValueLookup> queryIterationSupport;

	public void setLookupKeyProvider(LookupKeyProvider lookupKeyProvider) {
		this.lookupKeyProvider = lookupKeyProvider;
	}
	
	@PersistenceContext
	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	@Override
	public Map<String, CodeValueLookup> getValues(ProductCodeLookupContext productCodeLookupContext,
			Comparator<CodeValueLookup> comparator) {
		return getValues(productCodeLookupContext, CodeValueLookup.class, comparator);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T extends CodeValueLookup> Map<String, T> getValues(final ProductCodeLookupContext productCodeLookupContext, 
			Class<T> clazz, final Comparator<T> comparator) {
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
		// Sorted results are keyed apart by comparator class, so an unsorted map is not served for
		// a sorted request or the reverse.
		if (comparator != null) lookupKey += "#" + comparator.getClass();
		
		Map<String, T> result = (Map<String, T>) getFromCache(lookupKey);
		if (result == null) {
			// The context's simple class name is used as the JPQL entity name, and its alias
			// productCodeLookupContext is the alias that QueryDaoUtils.bindParameters writes into
			// its clauses.
			final String entityClass = QueryDaoUtils.getEntityName(productCodeLookupContext);
			final StringBuilder query = new StringBuilder();
			query.append("SELECT lookupValue FROM ").append(entityClass).append(" productCodeLookupContext, LookupList lookupList, IN (lookupList.lookupValues) lookupValue WHERE lookupList.lookupName = :lookupName AND lookupValue.code = productCodeLookupContext.code");
            final Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("lookupName", lookupName);
            // bindParameters appends AND clauses and their parameters for each non-null property,
            // so it has to run after the WHERE clause is written and before ORDER BY is added.
            QueryDaoUtils.bindParameters(query, parameters, productCodeLookupContext);
            // Ordering by id fixes the row order that createMap keeps when no comparator is
            // passed.
            query.append(" ORDER BY lookupValue.id ");
            // createMap drains the iterator inside the callback, so every row is read before the
            // transaction ends and only the finished map leaves it.
            result = (Map<String, T>) transactionTemplate.execute(new TransactionCallback() {
				@Override
				public Object doInTransaction(TransactionStatus status) {
		            Iterator<T> values = queryIterationSupport.iterate(query.toString(), parameters);
		            return QueryDaoUtils.createMap(values, comparator);
				}
			});
	        LOG.debug("-getValues()");
	        putToCache(lookupKey, result);
		}
		
		return result;
		
	}
	
	public void setCache(Cache cache) {
		this.cache = cache;
	}
	
	public Object getFromCache(String lookupKey) {
		Object result = null;
		if (cache != null) {
			Element cacheEl = cache.get(lookupKey);
			if (cacheEl != null) {
				result = cacheEl.getValue();
			}
		}
		return result;
	}
	
	public void putToCache(String lookupKey, Object values) {
		if (cache != null) {
			cache.put(new Element(lookupKey, values));
		}
	}

	public void setQueryIterationSupport(QueryIterationSupport<CodeValueLookup> queryIterationSupport) {
		this.queryIterationSupport = queryIterationSupport;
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
	    LOG.debug("+getCodeValueLookupByCode() key code: {}, lookup name: {}, return type: {}", keyCode, lookupName, returnType.getSimpleName());
	    T result = null;
	    try {
            // The entity name is the return type's simple name, so returnType must be a mapped
            // entity known to JPQL by that name; the entry must also be a member of the LookupList
            // named lookupName. This path is neither cached nor run through the
            // TransactionTemplate.
            StringBuilder queryStr = new StringBuilder();
            queryStr.append("select lookupValue from ")
            .append(returnType.getSimpleName())
            .append(" lookupValue, LookupList lookup ")
			.append(" join lookup.lookupValues lvl ")
            .append("where lvl.id = lookupValue.id and lookup.lookupName=:lookupName ")
            .append("and lookupValue.code=:keyCode");
            Query query = entityManager.createQuery(queryStr.toString());
            query.setParameter("lookupName", lookupName);
            query.setParameter("keyCode", keyCode);
            // Limiting the query to one row keeps getSingleResult from failing when several
            // entries share a code; which of them comes back is then left to the database.
            query.setMaxResults(1);
            result = (T) query.getSingleResult();
	    } catch (NoResultException e) {
	        LOG.debug(e.getMessage());
	    }
	    LOG.debug("-getCodeValueLookupByCode()");
		return result;
	}

	public void setTransactionTemplate(TransactionTemplate transactionTemplate) {
		this.transactionTemplate = transactionTemplate;
	}

}
