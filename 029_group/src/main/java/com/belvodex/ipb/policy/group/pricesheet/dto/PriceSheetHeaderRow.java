/*
 * Represents the header row of a price sheet as a map of header labels plus a message list, built
 * through the nested Builder. It fills the PriceSheetRow contract so headers and data rows can sit
 * in one list, returning null for all four coverage and group name getters.
 */
package com.belvodex.ipb.policy.group.pricesheet.dto;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Internal
public class PriceSheetHeaderRow implements PriceSheetRow {

    private Map<String, String> headerLabels;
    
    private List<String> validationMessages;
    
    /**
     * Defaults to zero, but the constructor always overwrites it with the builder's value.
     */
    private int rowNumber = 0;

    @Internal
    public static class Builder {

        private Map<String, String> headerLabels;
        /**
         * Created once per builder and passed into every row it builds, so those rows share one
         * list.
         */
        private List<String> validationMessages = new ArrayList<>();

        private int rowNumber;
        
        public Builder withHeaderLabels(Map<String, String> headerLabels) {
            this.headerLabels = headerLabels;
            return this;
        }

        public Builder withRowNumber(int rowNumber) {
            this.rowNumber = rowNumber;
            return this;
        }

        public PriceSheetHeaderRow build() {
            return new PriceSheetHeaderRow(headerLabels, validationMessages, rowNumber);
        }

    }

    private PriceSheetHeaderRow(Map<String, String> headerLabels, List<String> validationMessages, int rowNumber) {
        this.headerLabels = headerLabels;
        this.validationMessages = validationMessages;
        this.rowNumber = rowNumber;
    }

    public Map<String, String> getHeaderLabels() {
        return headerLabels;
    }

    /**
     * A header built without withRowNumber stores 0 and reports 1.
     */
    public int getRowNumber() {
        return rowNumber + 1;
    }

    public List<String> getValidationMessages() {
        return validationMessages;
    }
    
    /**
     * A header row has no coverage, class group or subgroup, so this and the next three getters
     * return null. Callers reading names from a mixed list must allow for that.
     */
    @Override
    public String getCoverageName() {
        return null;
    }
    
    @Override
    public String getClassGroupName() {
        return null;
    }
    
    @Override
    public String getSubgroupName() {
        return null;
    }
    
    @Override
    public String getSubgroupType() {
        return null;
    }

}
