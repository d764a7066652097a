/*
 * A generic validator for a single price sheet row of a given row type, with the import source as
 * context.
 */
package com.belvodex.ipb.policy.group.pricesheet.validator;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.pricesheet.dto.PriceSheetImportSource;
import com.belvodex.ipb.policy.group.pricesheet.dto.PriceSheetRow;

/**
 * Validator for the specific row from price sheet
 */
@CanInvoke
public interface PriceSheetRowValidator<ROW extends PriceSheetRow> {

    /**
     * Returns void, so problems can surface only through changes to the arguments or through an
     * exception.
     */
    void validate(ROW row, PriceSheetImportSource importSource);

}
