/*
 * Validates a price sheet import as a whole, using both the result and the source.
 */
package com.belvodex.ipb.policy.group.pricesheet.validator;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.pricesheet.dto.PriceSheetImportResult;
import com.belvodex.ipb.policy.group.pricesheet.dto.PriceSheetImportSource;

@CanInvoke
public interface PriceSheetDataValidator {

    /**
     * The result comes first and the source second, the reverse of the order in createOrUpdate.
     */
    void validate(PriceSheetImportResult importResult, PriceSheetImportSource importSource);

}
