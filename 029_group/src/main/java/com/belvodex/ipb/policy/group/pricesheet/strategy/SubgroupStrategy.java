/*
 * A generic handler applied to one row of a given price sheet row type.
 */
package com.belvodex.ipb.policy.group.pricesheet.strategy;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.pricesheet.dto.PriceSheetImportSource;
import com.belvodex.ipb.policy.group.pricesheet.dto.PriceSheetRow;

@CanInvoke
public interface SubgroupStrategy<ROW extends PriceSheetRow> {

    /**
     * Returns void, so its effects fall on the import source, the row or elsewhere.
     */
    void execute(PriceSheetImportSource importSource, ROW row);
}
