/*
 * Declares data access for LeadImportFile entities keyed by Long, adding a single unannotated
 * lookup by import id.
 */
package com.belvodex.ipb.crm.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.crm.domain.imports.LeadImportFile;

@CanInvoke
public interface LeadImportFileDao extends GenericDAO<LeadImportFile, Long> {
	
	LeadImportFile getByImportId(Long importId);
	
}
