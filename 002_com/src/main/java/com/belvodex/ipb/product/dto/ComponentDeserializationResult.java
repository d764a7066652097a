/*
 * Collects the outcome of reading components back in: the root component instance, the changed
 * components keyed by a string, and a result status. The getters never return null for the map or
 * the status: the map is created on first access and kept, while a missing status is answered with
 * a shared empty ResultStatus.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.dto.ComponentDTO;

import java.util.HashMap;
import java.util.Map;

@Internal
public class ComponentDeserializationResult {
    /**
     * One object shared by all instances and returned, not stored, while no status is set;
     * setImportResultStatus attaches a status of the caller's own.
     */
    private static final ResultStatus EMPTY_RESULT = new ResultStatus();

    private ComponentInfo rootComponentInstance;
    private Map<String, ComponentDTO> changedComponents;
    private ResultStatus importResultStatus;

    public ComponentInfo getRootComponentInstance() {
        return rootComponentInstance;
    }

    public void setRootComponentInstance(ComponentInfo rootComponentInstance) {
        this.rootComponentInstance = rootComponentInstance;
    }

    public Map<String, ComponentDTO> getChangedComponents() {
        if (changedComponents == null) {
            changedComponents = new HashMap<>();
        }
        return changedComponents;
    }

    public void setChangedComponents(Map<String, ComponentDTO> changedComponents) {
        this.changedComponents = changedComponents;
    }

    public ResultStatus getImportResultStatus() {
        if (importResultStatus == null) {
            return EMPTY_RESULT;
        }
        return importResultStatus;
    }

    public void setImportResultStatus(ResultStatus importResultStatus) {
        this.importResultStatus = importResultStatus;
    }
}
