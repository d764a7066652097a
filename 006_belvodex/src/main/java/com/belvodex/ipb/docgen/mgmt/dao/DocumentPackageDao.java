package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.docgen.mgmt.domain.DocumentPackageEntity;
import com.belvodex.ipb.docgen.mgmt.dto.DocumentPackageCriteria;

import java.util.List;

/**
 * Provides finder methods for an {@link DocumentPackageEntity}.
 */
@CanInvoke
@CanExtend
public interface DocumentPackageDao extends GenericDAO<DocumentPackageEntity, Long> {

	/**
	 * Returns a Document Package by name
	 * 
	 * @param packageName package name
	 * @return A DocumentPackageEntity if found; otherwise null.
	 */
	public DocumentPackageEntity findPackage(String packageName);

	/**
	 * Returns a list of Document Packages
	 * 
	 * @param criteria business-specific search criteria
	 * @return list of DocumentPackageEntity objects
	 */
	public List<DocumentPackageEntity> findByCriteria(DocumentPackageCriteria criteria);
}
