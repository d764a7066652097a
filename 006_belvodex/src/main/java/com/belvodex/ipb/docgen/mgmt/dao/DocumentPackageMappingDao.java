package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.docgen.mgmt.domain.DocumentPackageMapping;

/**
 * The id passed to deleteDocument is the mapping's own primary key, not the id of a document.
 */
@CanInvoke
@CanExtend
/**
 * Provides methods for {@link DocumentPackageMapping} entity
 */
public interface DocumentPackageMappingDao extends GenericDAO<DocumentPackageMapping, Long> {

	/**
	 * Deletes the Document Package mapping with the given ID
	 * 
	 * @param documentId mapping ID
	 */
	public void deleteDocument(Long documentId);

}
