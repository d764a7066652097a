/*
 * Declares data access for LeadImportError entities, plus duplicate lookups that take an
 * IndividualCustomer or a BusinessCustomer and return String lists.
 */
package com.belvodex.ipb.crm.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.crm.domain.BusinessCustomer;
import com.belvodex.ipb.crm.domain.IndividualCustomer;
import com.belvodex.ipb.crm.domain.imports.LeadImportError;

import java.util.List;

import javax.annotation.Nullable;

@CanInvoke
public interface LeadImportErrorDao extends GenericDAO<LeadImportError, Long> {

    @Nullable
    List<LeadImportError> getAllErrorsForImport(final Long importId);

    @Nullable
    List<String> findDuplicatesForIndividualCustomer(IndividualCustomer individual);

    @Nullable
	List<String> findDuplicatesForBusinessCustomer(BusinessCustomer business);

}
