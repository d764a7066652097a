/*
 * Looks up one stored resource file by its exact name with a JPA constructor query and returns a
 * DocgenFileInfo built from the file name and repository id, or null when nothing matches.
 */
package com.belvodex.ipb.docgen.core.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.QueryBuilderJpa;
import com.belvodex.ipb.docgen.core.dto.DocgenFileInfo;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * DAO implementation for operations over DocGen resources files.
 * 
 *
 */
@CanInvoke
@CanExtend
public class DocgenFileInfoJpaDao implements DocgenFileInfoDao
{
	private static final String DTO_CLASS = "com.belvodex.ipb.docgen.core.dto.DocgenFileInfo";
	private static final String DTO_FIELD_LIST = " df.fileName, df.fileRepositoryId ";
	/**
	 * The select-new expression calls the DocgenFileInfo constructor with fileName then
	 * fileRepositoryId, so the constructor's parameter order must match DTO_FIELD_LIST.
	 */
	private static final String QUERY_BY_FILE_NAME = 
		"select new " + DTO_CLASS + " (" + DTO_FIELD_LIST + ") "
		+ " from DocgenFile df "
		+ " where df.fileName = :fileName ";

	private EntityManager entityManager;

	@Override
	@Transactional(propagation=Propagation.SUPPORTS)
	@Nullable
	public DocgenFileInfo findFile(@Nonnull String fileName)
	{
		// Spring's Assert.notNull throws IllegalArgumentException for a null name before any query
		// is built.
		Assert.notNull(fileName, "templateId may not be null");
		Query query = getEntityManager().createQuery(QUERY_BY_FILE_NAME);
		query.setParameter("fileName", fileName);
		// Only the first row is fetched, and an empty result list becomes null below.
		query.setMaxResults(1);

		List<DocgenFileInfo> queryResult = QueryBuilderJpa.cast(query.getResultList());

		return queryResult.isEmpty() ? null : queryResult.get(0);
	}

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
