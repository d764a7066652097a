/*
 * Purges DocgenStorage rows in bulk, by stored year or by creation timestamp, returning the JPA
 * update count.
 */
package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.base.util.QueryBuilderJpa;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenStorage;

import java.util.Date;

import javax.persistence.Query;

import org.springframework.transaction.annotation.Transactional;

@Transactional
@CanInvoke
public class DocgenStorageJpaDao extends GenericJPADAO<DocgenStorage, Long> implements DocgenStorageDao {

	public DocgenStorageJpaDao() {
		super(DocgenStorage.class);
	}

	@Override
	public int deleteDocgenStorageByYear(int year) {
		QueryBuilderJpa q = new QueryBuilderJpa("delete from " + getPersistentClass().getSimpleName() + " d ");
		// Strict comparison: passing N keeps rows of year N and deletes all earlier years.
		q.addCondition("d.year < :year");
		q.addParameter("year", year);
		Query delete = q.createQuery(getEntityManager());
		return delete.executeUpdate();
	}

	@Override
	public int deleteDocgenStorageByDate(Date date) {
		QueryBuilderJpa q = new QueryBuilderJpa("delete from " + getPersistentClass().getSimpleName() + " d ");
		// A createdAt equal to date survives. Bulk JPQL deletes bypass the persistence context, so
		// DocgenStorage instances that are already loaded are not updated.
		q.addCondition("d.createdAt < :date");
		q.addParameter("date", date);
		Query delete = q.createQuery(getEntityManager());
		return delete.executeUpdate();
	}

}
