/*
 * Declares one operation that reads a price sheet import source and returns the import result.
 */
package com.belvodex.ipb.policy.group.pricesheet.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.pricesheet.dto.PriceSheetImportResult;
import com.belvodex.ipb.policy.group.pricesheet.dto.PriceSheetImportSource;

/**
 * Price sheet import service
 */
@CanInvoke
public interface PriceSheetDataReaderService {

    /**
     * The only method here, so callers get every outcome from the returned result.
     */
    PriceSheetImportResult importSheet(PriceSheetImportSource importSource) ;

}
