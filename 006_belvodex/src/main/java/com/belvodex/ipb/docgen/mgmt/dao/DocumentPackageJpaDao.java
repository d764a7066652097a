/*
 * Finds DocumentPackageEntity rows, looking a single package up by its name without regard to
 * letter case through a JPQL query on the entity's simple class name.
 */
package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.base.util.QueryBuilderJpa;
import com.belvodex.ipb.docgen.mgmt.domain.DocumentPackageEntity;
import com.belvodex.ipb.docgen.mgmt.dto.DocumentPackageCriteria;

import java.util.List;

import javax.persistence.Query;

/**
 * JPA-based implementation of the {@link DocumentPackageDao}.
 * @see DocumentPackageEntity
 */
@CanInvoke
@CanExtend
public class DocumentPackageJpaDao extends GenericJPADAO<DocumentPackageEntity, Long> implements DocumentPackageDao {

	public DocumentPackageJpaDao() {
		super(DocumentPackageEntity.class);
	}

	@Override
	public List<DocumentPackageEntity> findByCriteria(DocumentPackageCriteria criteria) {
		//TODO: need to implement method with criteria search
		return super.findAll();
	}

	@Override
	public DocumentPackageEntity findPackage(String packageName) {
		QueryBuilderJpa q = new QueryBuilderJpa("select pack from " + getPersistentClass().getSimpleName() + " pack ");
		// do upper at both places for case-insensitive search
		q.addCondition("UPPER(pack.packageName) = :packageName");
		// Both sides are upper-cased, so asking for Welcome matches a stored WELCOME or welcome.
		// packageName must be non-null, or toUpperCase throws.
		q.addParameter("packageName", packageName.toUpperCase());

		Query select = q.createQuery(getEntityManager());
		List<DocumentPackageEntity> result = QueryBuilderJpa.runQuery(select);
		// Only a single match is returned; no match, or several packages whose names differ only
		// in case, give null.
		if (result.size() == 1) {
			return result.get(0);
		}

		return null;
	}

}
