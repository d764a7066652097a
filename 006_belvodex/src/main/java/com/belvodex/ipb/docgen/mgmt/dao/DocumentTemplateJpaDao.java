/*
 * Implements template lookups with JPQL built through QueryBuilderJpa and run against the
 * inherited entity manager, inside Spring transactions. Each write (save, update, delete) defers
 * to the generic DAO and then empties the whole docgenTemplatesCache, so cached template reads are
 * dropped after a change. The finders do not touch the cache.
 */
package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.base.util.QueryBuilderJpa;
import com.belvodex.ipb.docgen.mgmt.domain.DocumentTemplate;
import com.belvodex.ipb.docgen.mgmt.dto.DocumentTemplateCriteria;

import java.util.List;

import javax.persistence.Query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@CanInvoke
@CanExtend
public class DocumentTemplateJpaDao extends GenericJPADAO<DocumentTemplate, Long> implements DocumentTemplateDao {

	private static final Logger LOG = LoggerFactory.getLogger(DocumentTemplateJpaDao.class);

	public DocumentTemplateJpaDao() {
		super(DocumentTemplate.class);
	}

	@Override
	@CacheEvict(value = "docgenTemplatesCache", allEntries = true)
	public DocumentTemplate save(DocumentTemplate entity) {
		return super.save(entity);
	}

	@Override
	@CacheEvict(value = "docgenTemplatesCache", allEntries = true)
	public DocumentTemplate update(DocumentTemplate entity) {
		return super.update(entity);
	}

	@Override
	@CacheEvict(value = "docgenTemplatesCache", allEntries = true)
	public void delete(DocumentTemplate entity) {
		super.delete(entity);
	}

	@Override
	public DocumentTemplate findTemplate(String templateId) {
		QueryBuilderJpa q = new QueryBuilderJpa("select doc from DocumentTemplate doc ");
		// Both the column and the argument are upper-cased, so "abc" finds a stored "ABC". A null
		// templateId throws NullPointerException at toUpperCase.
		q.addCondition("UPPER(doc.TemplateId) = :templateId");
		q.addParameter("templateId", templateId.toUpperCase());

		Query select = q.createQuery(getEntityManager());

		List<DocumentTemplate> result = QueryBuilderJpa.runQuery(select);
		// If several rows match case-insensitively, only the first is returned, and no ordering is
		// set. Returns null when nothing matches.
		if (result.size() > 0) {
			return result.get(0);
		}
		return null;

	}

	@Override
	public List<DocumentTemplate> findList(List<Long> ids) {
		QueryBuilderJpa q = new QueryBuilderJpa("select doc from DocumentTemplate doc ");
		q.addCondition("doc.id in (:documentTemplateIdList)");
		q.addParameterCollection("documentTemplateIdList", ids);
		Query select = q.createQuery(getEntityManager());
		return QueryBuilderJpa.runQuery(select);
	}

	@Override
	public List<DocumentTemplate> findByCriteria(DocumentTemplateCriteria criteria) {
		// Fails fast on null criteria instead of building an unfiltered query.
		if (criteria == null) {
			throw new IllegalArgumentException("Error, DocumentTemplateCriteria argument may not be null");
		}

		// Each non-null criterion adds one condition. With none set, the query has no condition
		// and returns every template.
		QueryBuilderJpa q = new QueryBuilderJpa("select DISTINCT doc from DocumentTemplate doc ");

		String product = criteria.getProduct();
		if (product != null) {
			q.addCondition("doc.Product = :product");
			q.addParameter("product", product);
		}

		String subsystem = criteria.getSubsystem();
		if (subsystem != null) {
			q.addCondition("doc.Subsystem = :subsystem");
			q.addParameter("subsystem", subsystem);
		}

		String engine = criteria.getEngine();
		if (engine != null) {
			q.addCondition("doc.Engine = :engine");
			q.addParameter("engine", engine);
		}

		String templateId = criteria.getTemplateId();
		// Unlike the other fields, an empty templateId is skipped as well as a null one. The match
		// here is case-sensitive, unlike findTemplate.
		if (templateId != null && templateId.length() > 0) {
			q.addCondition("doc.TemplateId = :templateId");
			q.addParameter("templateId", templateId);
		}

		LOG.debug("findByCriteria: {}", q);

		Query select = q.createQuery(getEntityManager());
		return QueryBuilderJpa.runQuery(select);

	}
}
