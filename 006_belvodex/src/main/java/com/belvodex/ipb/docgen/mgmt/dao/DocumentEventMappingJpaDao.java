/*
 * Deletes a DocumentEventMapping by ID through a JPQL bulk delete instead of loading and removing
 * the entity.
 */
package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.base.util.QueryBuilderJpa;
import com.belvodex.ipb.docgen.mgmt.domain.DocumentEventMapping;

import javax.persistence.Query;

@CanInvoke
@CanExtend
public class DocumentEventMappingJpaDao extends GenericJPADAO<DocumentEventMapping, Long> implements
		DocumentEventMappingDao {

	public DocumentEventMappingJpaDao() {
		super(DocumentEventMapping.class);
	}

	@Override
	public void deleteEvent(Long eventId) {
		QueryBuilderJpa q = new QueryBuilderJpa("delete from " + getPersistentClass().getSimpleName() + " e");
		q.addCondition("e.id = :eventId");
		q.addParameter("eventId", eventId);

		Query del = q.createQuery(getEntityManager());
		// The affected row count is discarded, so an ID with no row completes silently; managed
		// instances in the persistence context are not updated.
		del.executeUpdate();
	}

}
