package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.Map;

/**
 * Row model that exposes aggregated attribute values.
 */
@CanExtend
public interface AggregatedRowModel extends ComponentRowModel {

    /**
     * Obtain all aggregated values for row
     * @return all aggregated values for row
     */
    Map<String, Object> getAggregatedAttributeValues();
}
