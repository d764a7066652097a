/*
 * Declares duplicate lookups for an individual customer or a business customer, each returning a
 * list of strings that may be null.
 */
package com.belvodex.ipb.crm.services.imports;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.BusinessCustomer;
import com.belvodex.ipb.crm.domain.IndividualCustomer;

import java.util.List;

import javax.annotation.Nullable;

@CanInvoke
public interface LeadImportDuplicatesSearchService {

    /**
     * Callers must handle a null result as well as an empty list.
     */
    @Nullable
    List<String> findDuplicatesForIndividualCustomer(IndividualCustomer individualCustomer);

    @Nullable
    List<String> findDuplicatesForBusinessCustomer(BusinessCustomer businessCustomer);
}
