/*
 * Declares operations on a data object manager that are driven by a string-to-object map of lookup
 * parameters. One method populates that map, others add a form or process an addition with it, one
 * lists available data objects from the map alone, and removing a form takes no parameters.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DataObjectManagerInfo;
import com.belvodex.ipb.components.dto.DataObjectDto;

import java.util.List;
import java.util.Map;

@Internal
public interface LookupFormsProcessor {

    void processFormAddition(DataObjectManagerInfo managerInfo, Map<String, Object> lookupParams);

    void addForm(DataObjectManagerInfo managerInfo, DataObjectDto formDto, Map<String, Object> lookupParams);

    void removeForm(DataObjectManagerInfo managerInfo, DataObjectDto formDto);

    List<DataObjectDto> getAvailableDataObjects(Map<String, Object> lookupParams);

    void populateLookupParams(DataObjectManagerInfo managerInfo, Map<String, Object> lookupParams);
}
