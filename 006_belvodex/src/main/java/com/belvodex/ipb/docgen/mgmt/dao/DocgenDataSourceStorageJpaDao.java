/*
 * Purges DocgenDataSourceStorage rows with JPQL bulk deletes, either by stored year or by creation
 * timestamp, and returns how many rows were deleted.
 */
package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.base.util.QueryBuilderJpa;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenDataSourceStorage;

import java.util.Date;

import javax.persistence.Query;

import org.springframework.transaction.annotation.Transactional;

/**
 * JPA implementation for datasource fields storage DAO
 */
@Transactional
@CanInvoke
public class DocgenDataSourceStorageJpaDao extends GenericJPADAO<DocgenDataSourceStorage, Long> implements
		DocgenDataSourceStorageDao {

	public DocgenDataSourceStorageJpaDao() {
		super(DocgenDataSourceStorage.class);
	}

	@Override
	public int deleteDocgenStorageByYear(int year) {
		QueryBuilderJpa q = new QueryBuilderJpa("delete from " + getPersistentClass().getSimpleName() + " d ");
		// Strictly less than: passing N deletes rows of year N - 1 and earlier and keeps year N.
		q.addCondition("d.year < :year");
		q.addParameter("year", year);
		Query delete = q.createQuery(getEntityManager());
		return delete.executeUpdate();
	}

	@Override
	public int deleteDocgenStorageByDate(Date date) {
		QueryBuilderJpa q = new QueryBuilderJpa("delete from " + getPersistentClass().getSimpleName() + " d ");
		// Rows created exactly at date are kept; only earlier createdAt values are removed. As JPA
		// bulk deletes, these skip entity callbacks and cascades.
		q.addCondition("d.createdAt < :date");
		q.addParameter("date", date);
		Query delete = q.createQuery(getEntityManager());
		return delete.executeUpdate();
	}
}
