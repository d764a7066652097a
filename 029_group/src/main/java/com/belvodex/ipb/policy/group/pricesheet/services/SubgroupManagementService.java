/*
 * Creates or updates data from a price sheet import, given both its source and its result.
 */
package com.belvodex.ipb.policy.group.pricesheet.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.pricesheet.dto.PriceSheetImportResult;
import com.belvodex.ipb.policy.group.pricesheet.dto.PriceSheetImportSource;

@CanInvoke
public interface SubgroupManagementService {

    /**
     * The return type matches the first argument's type, so callers receive an import source back.
     */
    PriceSheetImportSource createOrUpdate(PriceSheetImportSource importSource, PriceSheetImportResult importResult);

}
