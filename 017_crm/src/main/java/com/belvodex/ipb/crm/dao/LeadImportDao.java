/*
 * Declares data access for LeadImport entities keyed by Long, adding list, lookup and filter
 * methods to GenericDAO.
 */
package com.belvodex.ipb.crm.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.crm.domain.imports.LeadImport;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

@CanInvoke
public interface LeadImportDao extends GenericDAO<LeadImport, Long> {
	List<LeadImport> getAllLeadImports();

	@Nullable
	LeadImport getByImportId(Long importId);

    List<LeadImport> getAllCompletedLeadImports();

    /**
     * Unlike the other filter methods in this package, this one returns raw Object[] rows rather
     * than entities.
     */
    List<Object[]> filter(Map<String, Object> conditions, String orderBy, boolean ascending, int count);
}
