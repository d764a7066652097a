/*
 * Reads document packages through JPA constructor queries and fills each package with its document
 * mappings and event mappings. A lookup by name runs the package query, then one documents query
 * and one events query filtered by package id. Loading every package instead runs three unfiltered
 * queries and joins them in memory by parent package id. Every query uses the EntityManager
 * injected through setEntityManager, which must be set before any lookup.
 */
package com.belvodex.ipb.docgen.core.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.QueryBuilderJpa;
import com.belvodex.ipb.docgen.core.dto.DocumentEventMappingInfo;
import com.belvodex.ipb.docgen.core.dto.DocumentPackageInfo;
import com.belvodex.ipb.docgen.core.dto.DocumentPackageMappingInfo;
import com.belvodex.ipb.docgen.mgmt.domain.DocumentEventMapping;
import com.belvodex.ipb.docgen.mgmt.domain.DocumentPackageEntity;
import com.belvodex.ipb.docgen.mgmt.domain.DocumentPackageMapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

/**
 * DAO implementation for operations over DocGen document packages. 
 * 
 *
 */
@CanInvoke
@CanExtend
public class DocumentPackageInfoJpaDao implements DocumentPackageInfoDao
{
	private static final String DTO_CLASS = DocumentPackageInfo.class.getCanonicalName();
	/**
	 * These columns go to the DocumentPackageInfo constructor in this order via select new, so
	 * reordering them needs a matching constructor change.
	 */
	private static final String DTO_FIELD_LIST = 
		new StringBuilder()
		.append(" t.id, ")
		.append("t.packageName, t.description, t.generationRule, ")
		.append(" t.dataSourceFactory, t.dataSourceName, t.dataSourceParam ")
		.toString();

	private static final String QUERY_PACKAGE_BY_NAME = new StringBuilder()
		.append("select new ")
		.append(DTO_CLASS)
		.append( " (")
		.append(DTO_FIELD_LIST)
		.append(")  from ")
		.append(DocumentPackageEntity.class.getSimpleName())
		.append(" t ")
		.append(" where t.packageName = :packageName ")
		.toString()
		;

	private static final String QUERY_ALL_PACKAGES = new StringBuilder()
		.append("select new ")
		.append(DTO_CLASS)
		.append( " (")
		.append(DTO_FIELD_LIST)
		.append(")  from ")
		.append(DocumentPackageEntity.class.getSimpleName())
		.append(" t ")
		.toString()
		;

	@Override
	public DocumentPackageInfo findDocumentPackage(@Nonnull String packageName)
	{
		Query query = getEntityManager().createQuery(QUERY_PACKAGE_BY_NAME);
		query.setParameter("packageName", packageName);
		query.setMaxResults(1);

		List<DocumentPackageInfo> queryResult = QueryBuilderJpa.cast(query.getResultList());

		// Because of setMaxResults(1), a name that matches several rows yields only the first, and
		// no match returns null before the child queries run.
		DocumentPackageInfo pack = queryResult.isEmpty() ? null : queryResult.get(0);
		// The documents and events lists of the returned DTO are appended to in place, so the DTO
		// must supply non-null mutable lists.
		if (pack == null)
			return null;
		
		// add documents info to the package
		pack.getDocuments().addAll(findDocuments(pack.getId()));
		
		// add events info to the package
		pack.getEvents().addAll(findEvents(pack.getId()));
		
		return pack;
	}
	
	@Override
	public Map<String, DocumentPackageInfo> retrieveDocumentPackages()
	{
		// An empty map, never null, is returned when there are no packages.
		HashMap<String, DocumentPackageInfo> results = new HashMap<String, DocumentPackageInfo>();
		Query query = getEntityManager().createQuery(QUERY_ALL_PACKAGES);
		List<DocumentPackageInfo> queryResult = QueryBuilderJpa.cast(query.getResultList());
		if (queryResult == null || queryResult.isEmpty())
			return results;
		
		// Fetching all mappings once and filtering per package keeps the cost at three queries
		// whatever the package count; ten packages need three queries here instead of the 21 that
		// per-package child queries would take.
		List<DocumentPackageMappingInfo> allDocuments = retrieveAllDocuments();
		List<DocumentEventMappingInfo> allEvents = retrieveAllEvents();
		for (DocumentPackageInfo pack : queryResult)
		{
			// add documents info to the package
			pack.getDocuments().addAll(findDocuments(pack.getId(), allDocuments));
			
			// add events info to the package
			pack.getEvents().addAll(findEvents(pack.getId(), allEvents));
			
			// Packages are keyed by name, so if two rows share a name, HashMap.put keeps the one
			// iterated last.
			results.put(pack.getPackageName(), pack);
		}
		return results;
	}
	
	private static final String DOC_DTO_CLASS = DocumentPackageMappingInfo.class.getCanonicalName();
	/**
	 * Maps to the DocumentPackageMappingInfo constructor in this order: mapping id, parent package
	 * id, document name, generation rule, transform.
	 */
	private static final String DOC_DTO_FIELD_LIST = 
		new StringBuilder()
		.append(" t.id, t.parentPackage.id, ")
		.append("t.documentName, t.generationRule, t.transform ")
		.toString();

	private static final String QUERY_DOCUMENTS_BY_PACKAGE_ID = new StringBuilder()
		.append("select new ")
		.append(DOC_DTO_CLASS)
		.append( " (")
		.append(DOC_DTO_FIELD_LIST)
		.append(")  from ")
		.append(DocumentPackageMapping.class.getSimpleName())
		.append(" t ")
		.append(" where t.parentPackage.id = :packageId ")
		.toString()
		;

	private static final String QUERY_ALL_DOCUMENTS = new StringBuilder()
		.append("select new ")
		.append(DOC_DTO_CLASS)
		.append( " (")
		.append(DOC_DTO_FIELD_LIST)
		.append(")  from ")
		.append(DocumentPackageMapping.class.getSimpleName())
		.append(" t ")
		.toString()
		;
	
	/**
	 * Used only by findDocumentPackage; binds the package id so the database does the filtering.
	 */
	private List<DocumentPackageMappingInfo> findDocuments(Long packageId)
	{
		Query query = getEntityManager().createQuery(QUERY_DOCUMENTS_BY_PACKAGE_ID);
		query.setParameter("packageId", packageId);
		return QueryBuilderJpa.cast(query.getResultList());
	}

	private List<DocumentPackageMappingInfo> retrieveAllDocuments()
	{
		Query query = getEntityManager().createQuery(QUERY_ALL_DOCUMENTS);
		return QueryBuilderJpa.cast(query.getResultList());
	}

	/**
	 * In-memory counterpart of the query above: keeps mappings whose parent package id equals id
	 * by value through Long.equals, so id 7 over parents 7, 7 and 9 keeps two, and a null or empty
	 * list yields an empty list.
	 */
	private List<DocumentPackageMappingInfo> findDocuments(Long id,	List<DocumentPackageMappingInfo> allDocuments)
	{
		ArrayList<DocumentPackageMappingInfo> results = new ArrayList<DocumentPackageMappingInfo>();
		if (allDocuments == null || allDocuments.isEmpty())
			return results;
		
		for (DocumentPackageMappingInfo doc : allDocuments)
			if (id.equals(doc.getParentPackageId()))
				results.add(doc);
		return results;
	}
	
	private static final String EVT_DTO_CLASS = DocumentEventMappingInfo.class.getCanonicalName();
	/**
	 * Events carry only mapping id, parent package id and event name, passed to the
	 * DocumentEventMappingInfo constructor in that order.
	 */
	private static final String EVT_DTO_FIELD_LIST = 
		new StringBuilder()
		.append(" t.id, t.parentPackage.id, ")
		.append("t.eventName ")
		.toString();

	private static final String QUERY_EVENTS_BY_PACKAGE_ID = new StringBuilder()
		.append("select new ")
		.append(EVT_DTO_CLASS)
		.append( " (")
		.append(EVT_DTO_FIELD_LIST)
		.append(")  from ")
		.append(DocumentEventMapping.class.getSimpleName())
		.append(" t ")
		.append(" where t.parentPackage.id = :packageId ")
		.toString()
		;

	private static final String QUERY_ALL_EVENTS = new StringBuilder()
		.append("select new ")
		.append(EVT_DTO_CLASS)
		.append( " (")
		.append(EVT_DTO_FIELD_LIST)
		.append(")  from ")
		.append(DocumentEventMapping.class.getSimpleName())
		.append(" t ")
		.toString()
		;
	
	
	private EntityManager entityManager;

	private List<DocumentEventMappingInfo> findEvents(Long packageId)
	{
		Query query = getEntityManager().createQuery(QUERY_EVENTS_BY_PACKAGE_ID);
		query.setParameter("packageId", packageId);
		return QueryBuilderJpa.cast(query.getResultList());
	}

	private List<DocumentEventMappingInfo> retrieveAllEvents()
	{
		Query query = getEntityManager().createQuery(QUERY_ALL_EVENTS);
		return QueryBuilderJpa.cast(query.getResultList());
	}

	/**
	 * Applies the same by-value parent id filter as the documents variant to the event mappings
	 * loaded once by retrieveAllEvents.
	 */
	private List<DocumentEventMappingInfo> findEvents(Long id, List<DocumentEventMappingInfo> allEvents)
	{
		ArrayList<DocumentEventMappingInfo> results = new ArrayList<DocumentEventMappingInfo>();
		if (allEvents == null || allEvents.isEmpty())
			return results;
		
		for (DocumentEventMappingInfo doc : allEvents)
			if (id.equals(doc.getParentPackageId()))
				results.add(doc);
		return results;
	}
	
	/**
	 * Every query in this class goes through this getter, so a subclass can override it to supply
	 * another EntityManager.
	 */
	protected EntityManager getEntityManager()
	{
		return entityManager;
	}

	@PersistenceContext
	public void setEntityManager(EntityManager entityManager)
	{
		this.entityManager = entityManager;
	}
}
