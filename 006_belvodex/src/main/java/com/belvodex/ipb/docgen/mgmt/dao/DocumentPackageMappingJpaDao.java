/*
 * Removes one DocumentPackageMapping by ID with a JPQL bulk delete, without loading the entity and
 * without applying cascades.
 */
package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.base.util.QueryBuilderJpa;
import com.belvodex.ipb.docgen.mgmt.domain.DocumentPackageMapping;

import javax.persistence.Query;

@CanInvoke
@CanExtend
/**
 * JPA-based implementation of the {@link DocumentPackageMappingDao}.
 * 
 * @see DocumentPackageMapping
 */
public class DocumentPackageMappingJpaDao extends GenericJPADAO<DocumentPackageMapping, Long> implements
		DocumentPackageMappingDao {

	public DocumentPackageMappingJpaDao() {
		super(DocumentPackageMapping.class);
	}

	@Override
	public void deleteDocument(Long documentId) {
		QueryBuilderJpa q = new QueryBuilderJpa("delete from " + getPersistentClass().getSimpleName() + " d");
		q.addCondition("d.id = :documentId");
		q.addParameter("documentId", documentId);

		Query del = q.createQuery(getEntityManager());
		// The update count is ignored, so deleting an ID that has no row raises no error; mapping
		// instances already loaded in the persistence context stay in memory.
		del.executeUpdate();
	}

}
