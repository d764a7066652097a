/*
 * Persists template language rows through the generic JPA DAO and flushes right after each save,
 * so the insert reaches the database within the current transaction. A template's languages are
 * removed with one bulk JPQL delete rather than entity by entity.
 */
package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.base.util.QueryBuilderJpa;
import com.belvodex.ipb.docgen.mgmt.domain.DocumentTemplateLanguage;

import javax.persistence.Query;

import org.springframework.transaction.annotation.Transactional;

@Transactional
@CanInvoke
@CanExtend
public class DocumentTemplateLanguageJpaDao extends GenericJPADAO<DocumentTemplateLanguage, Long> implements
		DocumentTemplateLanguageDao {

	public DocumentTemplateLanguageJpaDao() {
		super(DocumentTemplateLanguage.class);
	}

	@Override
	public DocumentTemplateLanguage save(DocumentTemplateLanguage entity) {
		DocumentTemplateLanguage lang = super.save(entity);
		getEntityManager().flush();
		return lang;
	}

	@Override
	public void deleteTemplate(Long parentTemplateId) {
		QueryBuilderJpa q = new QueryBuilderJpa("delete from DocumentTemplateLanguage l ");
		// A bulk delete bypasses the persistence context, so language entities already loaded in
		// it are not removed from memory.
		q.addCondition("l.parentTemplate_id = :templateId");
		q.addParameter("templateId", parentTemplateId);
		Query delete = q.createQuery(getEntityManager());
		delete.executeUpdate();
	}
}
