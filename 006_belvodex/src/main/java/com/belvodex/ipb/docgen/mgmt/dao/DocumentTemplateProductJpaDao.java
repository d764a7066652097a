/*
 * Persists template product rows through the generic JPA DAO and flushes after each save, so the
 * insert is sent to the database within the current transaction. A template's products are removed
 * with one bulk JPQL delete.
 */
package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.base.util.QueryBuilderJpa;
import com.belvodex.ipb.docgen.mgmt.domain.DocumentTemplateProduct;

import javax.persistence.Query;

import org.springframework.transaction.annotation.Transactional;

@Transactional
@CanInvoke
@CanExtend
public class DocumentTemplateProductJpaDao extends GenericJPADAO<DocumentTemplateProduct, Long> implements
		DocumentTemplateProductDao {

	public DocumentTemplateProductJpaDao() {
		super(DocumentTemplateProduct.class);
	}

	@Override
	public DocumentTemplateProduct save(DocumentTemplateProduct entity) {
		entity = super.save(entity);
		getEntityManager().flush();
		return entity;
	}

	@Override
	public void deleteTemplate(Long parentTemplateId) {
		QueryBuilderJpa q = new QueryBuilderJpa("delete from DocumentTemplateProduct p ");
		// This bulk delete skips the persistence context, so product entities already loaded stay
		// in memory.
		q.addCondition("p.parentTemplate_id = :templateId");
		q.addParameter("templateId", parentTemplateId);
		Query delete = q.createQuery(getEntityManager());
		delete.executeUpdate();
	}
}
