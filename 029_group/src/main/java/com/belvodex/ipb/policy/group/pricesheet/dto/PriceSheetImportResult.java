/*
 * Gathers the outcome of a price sheet import: the parsed rows, headers and data alike, and
 * file-level validation messages. Both lists start empty and are filled through their getters.
 */
package com.belvodex.ipb.policy.group.pricesheet.dto;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.ArrayList;
import java.util.List;

@Internal
public class PriceSheetImportResult {

    private List<PriceSheetRow> priceSheetRowsData = new ArrayList<>();
    private List<String> validationMessages = new ArrayList<>();

    public List<PriceSheetRow> getPriceSheetRowsData() {
        return priceSheetRowsData;
    }

    public List<String> getValidationMessages() {
        return validationMessages;
    }
}
