/*
 * Reads document template metadata through JPA and keeps an optional Ehcache copy of it. Single
 * templates, lists of templates, and the product and language rows of a template are loaded with
 * JPQL constructor queries, while the manual-docgen listing first collects template ids with one
 * native SQL query. Cache keys are the templateId, "template-by-dbid:"+id, "template-products:"+id
 * and "template-languages:"+id. Values are deep-copied by a serialization round trip both when
 * stored and when read, so callers never share instances with the cache. The cache is consulted
 * only when useTemplateCache is true and templateCache is set, and the entity manager must be
 * injected before any query runs.
 */
package com.belvodex.ipb.docgen.core.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.QueryBuilderJpa;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateLanguageInfo;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateProductInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import net.sf.ehcache.Ehcache;
import net.sf.ehcache.Element;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * JPA implementation of DocumentTemplateInfoDao.
 */
@CanInvoke
@CanExtend
public class DocumentTemplateInfoJpaDao implements DocumentTemplateInfoDao {

	private static final Logger LOG = LoggerFactory.getLogger(DocumentTemplateInfoJpaDao.class);

	protected static final String DTO_CLASS = "com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo";
	/**
	 * The columns are passed in this order to a constructor of DocumentTemplateInfo, so JPA needs
	 * a constructor whose parameters match this list in count, order and type.
	 */
	protected static final String DTO_FIELD_LIST = " t.id, " + "t.TemplateId, t.Description, t.Engine, t.Product, t.Subsystem, t.LOB, t.EntityType, "
			+ " t.TemplateUri, t.TemplateUri2, t.FileRepositoryId, " + " t.DocType, t.Folder, t.PaperType, " + " t.IsGeneratedOnDemand, t.IsActive, t.TemplateStatus, t.TemplateVersion, t.EffectiveAt, t.ExpiresAt, "
			+ " t.Delivery, t.TemplateFieldsUri, t.DocumentName, t.EfolderEntityType, " + " t.TemplateFieldsRepositoryId, t.TemplateFieldsFileName, "
			+ " t.dataSourceFactory, t.dataSourceName, t.dataSourceParam ";

	protected static final String QUERY_TEMPLATE_BY_ID = "select new " + DTO_CLASS + " (" + DTO_FIELD_LIST + ")  from DocumentTemplate t  where t.TemplateId = :templateId ";
	/**
	 * Has no where clause of its own; callers add conditions and parameters through
	 * QueryBuilderJpa.
	 */
	protected static final String QUERY_DOCGEN_TEMPLATES = "select new " + DTO_CLASS + " (" + DTO_FIELD_LIST + ")  from DocumentTemplate t ";

	/**
	 * The query text is the same as QUERY_DOCGEN_TEMPLATES; conditions are added by the caller.
	 */
	protected static final String QUERY_MANUAL_DOCGEN_TEMPLATES = "select new " + DTO_CLASS + " (" + DTO_FIELD_LIST + ")  from DocumentTemplate t ";

	@Override
	@Nullable
	public DocumentTemplateInfo findTemplate(@Nonnull String templateId) {
		Assert.notNull(templateId, "templateId may not be null");

		// A hit returns a deserialized copy, so changes made by the caller do not reach the cached
		// entry.
		DocumentTemplateInfo template = checkCache(templateId);
		if (template != null) {
			return template;
		}

		Query query = getEntityManager().createQuery(QUERY_TEMPLATE_BY_ID);
		QueryBuilderJpa.inhibitAutoflush(query);
		query.setParameter("templateId", templateId);
		// If several rows share a TemplateId, only the first row returned is used.
		query.setMaxResults(1);
		List<DocumentTemplateInfo> queryResult = QueryBuilderJpa.cast(query.getResultList());
		template = queryResult.isEmpty() ? null : queryResult.get(0);

		// A null result is cached too, as an Element with a null value, but checkCache treats a
		// null value as a miss, so unknown ids still reach the database on every call.
		if (useTemplateCache && templateCache != null) {
			try {
				LOG.debug(". adding {} docgen template metadata to cache: {}", (template == null) ? "null" : "", templateId);
				// Stored only under the templateId key; the "template-by-dbid:" key is written
				// only by addToCache.
				Element element = new Element(templateId, cloneValue(template));
				templateCache.put(element);
			} catch (Exception e) {
					// A failed cache write is logged and the template loaded from the database is
					// still returned.
					LOG.warn("Warning, could not put docgen template entry[{}] to cache (will attempt to recover and continue). Exception occurred: ", templateId, e);
			}
		}

		return template;
	}

	@Override
	@Nullable
	public List<DocumentTemplateInfo> findTemplatesReferencingDataSourceFactory(@Nonnull String factoryBeanName) {
		// Spring's Assert.notNull throws IllegalArgumentException for a null name.
		Assert.notNull(factoryBeanName, "dataSourceFactory argument may not be null");

		ArrayList<DocumentTemplateInfo> result = new ArrayList<>();
				
		// Only active, on-demand templates whose dataSourceFactory equals the bean name are
		// returned; the cache is neither read nor written here.
		QueryBuilderJpa q = new QueryBuilderJpa(QUERY_DOCGEN_TEMPLATES);
		q.addCondition("t.IsActive=1");
		q.addCondition("t.IsGeneratedOnDemand=1");
		q.addCondition("t.dataSourceFactory = :dataSourceFactory");
		q.addParameter("dataSourceFactory", factoryBeanName);
		Query query = q.createQuery(getEntityManager());
		QueryBuilderJpa.inhibitAutoflush(query);
		
		List<DocumentTemplateInfo> queryResult = QueryBuilderJpa.runQuery(query);
		result.addAll(queryResult);
		// Sorted by templateId with TEMPLATE_COMPARATOR, so rows with a null templateId keep their
		// relative order.
		Collections.sort(result, TEMPLATE_COMPARATOR);

		return result;
	}

	/** 
	 * Tries to read template info from cache.
	 * @param entryId - key
	 * @return - cloned value. Returns null for cache miss, or in case an exception occurs during reading (such as malformed object).
	 */
	protected <T> T checkCache(String entryId) {
		// With caching off or no cache injected, every lookup counts as a miss and the caller goes
		// to the database.
		if (!useTemplateCache) {
			return null;
		}
		if (templateCache == null) {
			return null;
		}
		try {
			Element element = templateCache.get(entryId);

			if (element == null) {
				return null;
			}
			// A null value (as stored by findTemplate for a missing template) is reported as a
			// miss.
			Serializable cacheValue = element.getValue();
			if (cacheValue == null) {
				return null;
			}
			// clone needed
			@SuppressWarnings("unchecked")
			T result = (T) cloneValue(cacheValue);
			// The cast to T is unchecked, so a caller that asks for a different type than was
			// stored gets a ClassCastException at its own assignment, outside this try block.
			LOG.trace("  . got {} entry[{}] from cache", (result == null) ? "null" : "", entryId);
			return result;
		} catch(Exception e) {
			LOG.warn("Warning, could not get docgen template entry[{}] from cache: exception occurred: ", entryId, e);
			// .. and continue
			return null;
		}
	}

	/**
	 * Deep copy by writing the object to a byte array and reading it back; every object in the
	 * graph must be Serializable, and a null input yields null.
	 */
	private Serializable cloneValue(Serializable cacheValue) {
		try {
			// poor man's deep copy
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				ObjectOutputStream objectOut = new ObjectOutputStream(out);
				try {
					objectOut.writeObject(cacheValue);
					objectOut.flush();
				} finally {
					objectOut.close();
				}
			} finally {
				out.close();
			}
			ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
			try {
				ObjectInputStream objectIn = new ObjectInputStream(in);
				try {
					return (Serializable) objectIn.readObject();
				} finally {
					objectIn.close();
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// Any serialization failure is rethrown unchecked, wrapped in IllegalStateException.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Retrieves templates visible on product/subsystem/entity type for manual doc-gen
	 *
	 * @param subsystem - optional
	 * @param product - optional
	 * @return never null
	 */
	@Override
	public List<DocumentTemplateInfo> getManualDocgenTemplateList(String product, String subsystem, String entityType, boolean showInactive) {

		// The parameter order differs here: retrieveTemplateIds takes subsystem before product.
		List<Long> templateIds = retrieveTemplateIds(subsystem, product, entityType, showInactive);
		// Returning early also keeps an empty list out of the IN clause below.
		if (templateIds.size() == 0) {
			return new ArrayList<DocumentTemplateInfo>();
		}

		ArrayList<DocumentTemplateInfo> result = new ArrayList<>();

		if (useTemplateCache && templateCache != null) {
			ArrayList<Long> templateIdsCacheHit = new ArrayList<>();
			for (Long id : templateIds) {
				// For database id 42 the key is "template-by-dbid:42", which addToCache writes.
				DocumentTemplateInfo tpl = checkCache(CACHE_TEMPLATE_BY_DBID + id);
				if (tpl != null) {
					templateIdsCacheHit.add(id);
					result.add(tpl);
				}
			}
			LOG.trace("  . getManualDocgenTemplateList: retrieved {} entries from cache", templateIdsCacheHit.size());
			// Cache hits are dropped from the id list, so only the misses are queried; with ids
			// [1,2,3] and 2 cached, the query asks for [1,3].
			templateIds.removeAll(templateIdsCacheHit);
		}

		if (templateIds.size() > 0) {

			QueryBuilderJpa q = new QueryBuilderJpa(QUERY_MANUAL_DOCGEN_TEMPLATES);
			q.addCondition("t.id in (:templateIds)");
			q.addParameterCollection("templateIds", templateIds);
			Query query = q.createQuery(getEntityManager());
			QueryBuilderJpa.inhibitAutoflush(query);

			List<DocumentTemplateInfo> queryResult = QueryBuilderJpa.runQuery(query);
			result.addAll(queryResult);

			if (useTemplateCache && templateCache != null) {
				// Fetched rows are cached under both templateId and database-id keys for later
				// calls.
				addToCache(queryResult);
			}
		}

		// Cached and fetched rows arrive in no fixed order, so the merged list is sorted here.
		Collections.sort(result, TEMPLATE_COMPARATOR);

		return result;
	}

	/**
	 * Puts null entries last; when either templateId is null the two entries compare as equal, so
	 * "A" vs null gives 0 while "A" vs "B" gives a negative value.
	 */
	@CanInvoke
	public static class TemplateIdComparator implements Comparator<DocumentTemplateInfo> {
		@Override
		public int compare(DocumentTemplateInfo o1, DocumentTemplateInfo o2) {
			if (o1 == null && o2 == null) {
				return 0;
			}
			if (o1 == null && o2 != null) {
				return 1;
			}
			if (o1 != null && o2 == null) {
				return -1;
			}
			int compare = 0;
			if (o1.getTemplateId() != null && o2.getTemplateId() != null) {
				compare = o1.getTemplateId().compareTo(o2.getTemplateId());
			}
			return compare;
		}
	}

	/**
	 * Shared instance; the comparator holds no state.
	 */
	public static final TemplateIdComparator TEMPLATE_COMPARATOR = new TemplateIdComparator();

	protected static final String CACHE_TEMPLATE_BY_DBID = "template-by-dbid:";

	protected Ehcache templateCache;
	/**
	 * Defaults to false, so no caching happens until it is set through setUseTemplateCache.
	 */
	protected boolean useTemplateCache;

	private EntityManager entityManager;

	/**
	 * Loads all templates without filters and refreshes the cache with them, but never reads from
	 * the cache.
	 */
	@Override
	public List<DocumentTemplateInfo> getDocgenTemplateList() {
		QueryBuilderJpa q = new QueryBuilderJpa(QUERY_DOCGEN_TEMPLATES);
		Query query = q.createQuery(getEntityManager());
		List<DocumentTemplateInfo> queryResult = QueryBuilderJpa.runQuery(query);

		if (useTemplateCache && templateCache != null) {
			addToCache(queryResult);
		}

		return queryResult;
	}

	protected static final String PROD_DTO_CLASS = "com.belvodex.ipb.docgen.core.dto.DocumentTemplateProductInfo";
	protected static final String PROD_DTO_FIELD_LIST = " p.id, p.subsystem, p.product ";
	/**
	 * Selects product mappings of one template by its database id into
	 * DocumentTemplateProductInfo.
	 */
	protected static final String QUERY_TEMPLATE_PRODUCTS_BY_ID = "select new " + PROD_DTO_CLASS + " (" + PROD_DTO_FIELD_LIST + ")  from DocumentTemplateProduct p  where p.parentTemplate_id = :parentTemplateId ";

	protected static final String LANG_DTO_CLASS = "com.belvodex.ipb.docgen.core.dto.DocumentTemplateLanguageInfo";
	protected static final String LANG_DTO_FIELD_LIST = " l.id, l.displayLocaleCd, l.localeCd, l.templateUri, l.templateUri2, l.fileRepositoryId ";
	/**
	 * Selects the locale variants of one template into DocumentTemplateLanguageInfo.
	 */
	protected static final String QUERY_TEMPLATE_LANGUAGES_BY_ID = "select new " + LANG_DTO_CLASS + " (" + LANG_DTO_FIELD_LIST + ")  from DocumentTemplateLanguage l  where l.parentTemplate_id = :parentTemplateId ";

	protected List<Long> retrieveTemplateIds(String subsystem, String product, String entityType, boolean showInactive) {
		// Native SQL on table names; the left join keeps templates that have no product rows, and
		// distinct removes the duplicate ids the join produces.
		QueryBuilderJpa q = new QueryBuilderJpa("select distinct t.id from EPB_DOCGEN_TEMPLATES t left join EPB_DOCGEN_TEMPLATE_PROD p on p.parentTemplate_id = t.id");
		// Inactive templates are included only when showInactive is true.
		if (!showInactive) {
			q.addCondition("t.IsActive=1");
		}
		q.addCondition("t.IsGeneratedOnDemand=1");
		if (entityType != null) {
			// A template with no EntityType matches any requested entity type.
			q.addCondition(" t.EntityType is null or t.EntityType = :entityType");
		}

		// Product and subsystem filters are added only when at least one is given; a null template
		// column acts as a wildcard, and the nested group is built to match the joined product
		// rows as well.
		if (subsystem != null || product != null) {
			QueryBuilderJpa.ComplexCondition andProd = QueryBuilderJpa.ComplexCondition.and();
			q.addCondition(andProd);

			if (subsystem != null) {
				andProd.addCondition("t.Subsystem is null or t.Subsystem = :subsystem");
			}
			if (product != null) {
				andProd.addCondition("t.Product is null or t.Product = :product");
			}

			QueryBuilderJpa.ComplexCondition orProdAux = QueryBuilderJpa.ComplexCondition.or();
			if (subsystem != null) {
				orProdAux.addCondition("p.subsystem = :subsystem");
			}
			if (product != null) {
				orProdAux.addCondition("p.product = :product");
			}
			andProd.addCondition(orProdAux);
		}

		String sql = q.toString();
		LOG.info("query retrieveTemplateIds: {}", sql);

		Query query = QueryBuilderJpa.inhibitAutoflush(entityManager.createNativeQuery(sql));
		// Parameters are bound under the same null checks that added their conditions, so no named
		// parameter is set that the SQL does not contain.
		if (entityType != null) {
			query.setParameter("entityType", entityType);
		}
		if (subsystem != null) {
			query.setParameter("subsystem", subsystem);
		}
		if (product != null) {
			query.setParameter("product", product);
		}

		// Native queries return the id column as whatever Number type the JDBC driver chooses,
		// hence the conversion to Long.
		List<Number> result = QueryBuilderJpa.cast(query.getResultList());

		return toLong(result);
	}

	protected List<Long> toLong(List<Number> result) {
		ArrayList<Long> result2 = new ArrayList<>();
		// Every element must be non-null, since longValue is called on each.
		for (Number r : result) {
			result2.add(r.longValue());
		}
		return result2;
	}

	private void addToCache(List<DocumentTemplateInfo> queryResult) {
		if (queryResult != null && queryResult.size() > 0) {
			for (DocumentTemplateInfo template : queryResult) {
				// One clone per template is stored under both keys; checkCache copies again on
				// read, so the shared instance is never handed out.
				template = (DocumentTemplateInfo) cloneValue(template);
				String templateId = template.getTemplateId();
				LOG.debug(". adding template metadata to cache: {}, {}", template.getId(), templateId);
				Element element = new Element(templateId, template);
				templateCache.put(element);
				// For a template with id 7 and templateId "ABC", the two keys are "ABC" and
				// "template-by-dbid:7".
				element = new Element(CACHE_TEMPLATE_BY_DBID + template.getId(), template);
				templateCache.put(element);
			}
		}
	}

	// ---------------------------------
	// spring injection .. 
	// ---------------------------------

	protected EntityManager getEntityManager() {
		return entityManager;
	}

	/**
	 * The JPA container injects the EntityManager through this setter.
	 */
	@PersistenceContext
	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	// setters for injection
	public Ehcache getTemplateCache() {
		return templateCache;
	}

	public void setTemplateCache(Ehcache templateCache) {
		this.templateCache = templateCache;
	}

	public boolean isUseTemplateCache() {
		return useTemplateCache;
	}

	public void setUseTemplateCache(boolean useTemplateCache) {
		this.useTemplateCache = useTemplateCache;
	}

	@Override
	public List<DocumentTemplateProductInfo> findTemplateProducts(Long parentTemplateId, boolean forceRefresh) {
		Assert.notNull(parentTemplateId, "parentTemplateId may not be null");
		String cacheKey = "template-products:" + parentTemplateId;
		// forceRefresh skips only the cache read; the fresh result still replaces the cached entry
		// below.
		if (!forceRefresh) {
			List<DocumentTemplateProductInfo> cache = checkCache(cacheKey);
			if (cache != null) {
				return cache;
			}
		}
		Query query = getEntityManager().createQuery(QUERY_TEMPLATE_PRODUCTS_BY_ID);
		QueryBuilderJpa.inhibitAutoflush(query);
		query.setParameter("parentTemplateId", parentTemplateId);
		List<DocumentTemplateProductInfo> queryResult = QueryBuilderJpa.cast(query.getResultList());

		if (useTemplateCache && templateCache != null) {
			LOG.debug(". multiple docgen products: read {} mapped products to template: {}", queryResult.size(), cacheKey);
			// The result list is cast to Serializable for cloning, and failures here are not
			// caught, so a cache error fails the whole call.
			Element element = new Element(cacheKey, cloneValue((Serializable)queryResult));
			templateCache.put(element);
		}
		return queryResult;
	}

	@Override
	public List<DocumentTemplateLanguageInfo> findTemplateLanguages(Long parentTemplateId, boolean forceRefresh) {
		Assert.notNull(parentTemplateId, "parentTemplateId may not be null");
		// Keyed by the parent template's database id, e.g. "template-languages:7".
		String cacheKey = "template-languages:" + parentTemplateId;
		// As with products, forceRefresh bypasses only the read, and the query result is written
		// back to the cache.
		if (!forceRefresh) {
			List<DocumentTemplateLanguageInfo> cache = checkCache(cacheKey);
			if (cache != null) {
				return cache;
			}
		}
		Query query = getEntityManager().createQuery(QUERY_TEMPLATE_LANGUAGES_BY_ID);
		QueryBuilderJpa.inhibitAutoflush(query);
		query.setParameter("parentTemplateId", parentTemplateId);
		List<DocumentTemplateLanguageInfo> queryResult = QueryBuilderJpa.cast(query.getResultList());

		if (useTemplateCache && templateCache != null) {
			LOG.debug(". multiple docgen products: read {} mapped products to template: {}", queryResult.size(), cacheKey);
			Element element = new Element(cacheKey, cloneValue((Serializable)queryResult));
			templateCache.put(element);
		}

		return queryResult;
	}

}
