package com.belvodex.ipb.crm.services.imports;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.Details;

import javax.annotation.Nullable;

import org.springframework.security.access.annotation.Secured;

/**
 * The result may be null, so callers must check it before use; its details type is only known as
 * some Details subtype.
 */
@CanInvoke
public interface LeadImportStringToLeadConverterService {
    /**
     * Converts lead entity from csv
     *
     * @param csvAsString lead as a csv string
     * @return converted lead
     */
    @Nullable
    @Secured({"Lead Import: View"})
    Customer<? extends Details> convertStringToLead(String csvAsString);
}
