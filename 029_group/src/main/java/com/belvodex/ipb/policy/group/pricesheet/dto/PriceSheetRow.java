/*
 * Lets header and data rows of a price sheet share one list, each giving names, a row number and
 * messages.
 */
package com.belvodex.ipb.policy.group.pricesheet.dto;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.List;

@Internal
public interface PriceSheetRow {

    String getCoverageName();

    String getClassGroupName();

    String getSubgroupName();

    String getSubgroupType();

    int getRowNumber();

    List<String> getValidationMessages();
    
}
