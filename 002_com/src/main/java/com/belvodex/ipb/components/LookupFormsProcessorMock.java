/*
 * LookupFormsProcessor that does nothing: each void method ignores its arguments and returns at
 * once, and getAvailableDataObjects returns null. It lets code that needs a processor run without
 * any lookup form handling.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DataObjectManagerInfo;
import com.belvodex.ipb.components.dto.DataObjectDto;
import com.belvodex.ipb.components.services.LookupFormsProcessor;

import java.util.List;
import java.util.Map;

/**
 * Lookups processor mock.
 *
 */
@Internal
public class LookupFormsProcessorMock implements LookupFormsProcessor {

    @Override
    public void processFormAddition(DataObjectManagerInfo dataObjectManagerInfo, Map<String, Object> context) {
    }

    @Override
    public void removeForm(DataObjectManagerInfo dataObjectManagerInfo, DataObjectDto formDto) {
    }

    @Override
    public void addForm(DataObjectManagerInfo dataObjectManagerInfo, DataObjectDto formDto, Map<String, Object> context) {
    }

    @Override
    public List<DataObjectDto> getAvailableDataObjects(Map<String, Object> context) {
        // Returns null rather than an empty list, so callers must check for null before iterating.
        return null;
    }

    @Override
    public void populateLookupParams(DataObjectManagerInfo dataObjectManagerInfo, Map<String, Object> context) {
    }
}
