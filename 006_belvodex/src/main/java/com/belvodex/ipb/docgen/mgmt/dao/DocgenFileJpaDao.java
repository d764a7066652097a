/*
 * Looks up DocgenFile entities by ID, repository ID, file name or search criteria, and each finder
 * here fills every returned file's referringTemplates with the IDs of DocumentTemplate rows that
 * point at its repository ID. findReferences runs one extra query for each returned file, so a
 * criteria search that returns n files issues n + 1 queries.
 */
package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.base.util.QueryBuilderJpa;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenFile;
import com.belvodex.ipb.docgen.mgmt.dto.DocgenFileCriteria;

import java.util.List;

import javax.persistence.Query;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

/**
 * JPA-based implementation of the {@link DocgenFileDao}.
 * 
 * @see DocgenFile
 */
@Transactional
@CanInvoke
@CanExtend
public class DocgenFileJpaDao extends GenericJPADAO<DocgenFile, Long> implements DocgenFileDao {

	private static final Logger LOG = LoggerFactory.getLogger(DocgenFileJpaDao.class);
	// selects distinct IDs of the Templates which are referencing a DocgenFile repository id
	private static final String FIND_REFERENCES_FOR_DOCGEN = "select distinct(dt.TemplateId) from DocumentTemplate dt"
			+ " where dt.TemplateFieldsRepositoryId = :templateFieldsRepositoryId"
			+ " or dt.FileRepositoryId = :fileRepositoryId ";

	public DocgenFileJpaDao() {
		super(DocgenFile.class);
	}

	@Override
	public DocgenFile findById(Long id) {
		// Referring templates are recomputed from the file's repository ID on every read.
		DocgenFile doc = super.findById(id);
		doc.setReferringTemplates(findReferences(doc.getFileRepositoryId()));
		return doc;
	}

	@Override
	public DocgenFile findFile(String fileRepositoryId) {
		QueryBuilderJpa q = new QueryBuilderJpa("select doc from DocgenFile doc ");
		q.addCondition("doc.fileRepositoryId = :fileRepositoryId");
		q.addParameter("fileRepositoryId", fileRepositoryId);
		Query select = q.createQuery(getEntityManager());
		List<DocgenFile> result = QueryBuilderJpa.runQuery(select);
		// A missing file and more than one file with the same repository ID both give null.
		if (result.size() == 1) {
			DocgenFile doc = result.get(0);
			doc.setReferringTemplates(findReferences(doc.getFileRepositoryId()));
			return doc;
		}
		return null;
	}

	@Override
	public DocgenFile findFileByName(String fileName) {
		QueryBuilderJpa q = new QueryBuilderJpa("select doc from DocgenFile doc ");
		q.addCondition("doc.fileName = :fileName");
		q.addParameter("fileName", fileName);

		Query select = q.createQuery(getEntityManager());
		List<DocgenFile> result = QueryBuilderJpa.runQuery(select);
		// As in findFile, only a single exact-name match is returned; none or several give null.
		if (result.size() == 1) {
			DocgenFile doc = result.get(0);
			doc.setReferringTemplates(findReferences(doc.getFileRepositoryId()));
			return doc;
		}

		return null;
	}

	@Override
	public List<DocgenFile> findByCriteria(DocgenFileCriteria criteria) {
		if (criteria == null) { throw new IllegalArgumentException("Error, DocgenFileCriteria argument may not be null"); }

		QueryBuilderJpa q = new QueryBuilderJpa("select DISTINCT dgf from DocgenFile dgf ");

		String ext = criteria.getFileExtension();
		// The extension filter is skipped for null and for empty strings, while subsystem and
		// product below are skipped only for null, so an empty subsystem adds a condition matching
		// only empty subsystem values.
		if (StringUtils.isNotEmpty(ext)) {
			// Values reach LIKE unchanged, so matching is exact unless the caller includes % or _
			// wildcards, e.g. pdf matches only pdf while %df also matches rdf.
			q.addCondition("dgf.fileExtension like :ext");
			q.addParameter("ext", ext);
		}

		String subsystem = criteria.getSubsystem();
		if (subsystem != null) {
			q.addCondition("dgf.subsystem like :subsystem");
			q.addParameter("subsystem", subsystem);
		}

		String product = criteria.getProduct();
		if (product != null) {
			q.addCondition("dgf.product like :product");
			q.addParameter("product", product);
		}

		LOG.debug("findByCriteria: {}", q);

		Query select = q.createQuery(getEntityManager());
		List<DocgenFile> result = QueryBuilderJpa.runQuery(select);

		// collect references from Templates to each Docgen File
		for (DocgenFile doc : result) {
			doc.setReferringTemplates(findReferences(doc.getFileRepositoryId()));
		}

		return result;
	}

	/**
	 * Finds Templates referencing a Docgen File repository id. Returns semicolon-separated list of template IDs
	 * 
	 * @param id
	 *            DocgenFile.getFileRepositoryId of the file to check
	 * @return list of template IDs, which are referencing provided file repository ID
	 */
	private String findReferences(String id) {
		// One query covers both template columns; distinct ensures a template referencing this ID
		// through both columns is listed once.
		Query query = getEntityManager().createQuery(FIND_REFERENCES_FOR_DOCGEN);
		query.setParameter("templateFieldsRepositoryId", id);
		query.setParameter("fileRepositoryId", id);
		List<String> result = query.getResultList();
		// Joins with semicolons and no trailing separator, e.g. results T1 and T2 become "T1;T2";
		// no references give an empty string.
		return StringUtils.join(result.iterator(), ';');
	}

}
