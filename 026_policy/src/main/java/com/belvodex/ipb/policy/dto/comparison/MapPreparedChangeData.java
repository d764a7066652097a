package com.belvodex.ipb.policy.dto.comparison;

import com.belvodex.ipb.components.domain.ComponentInfo;

import java.util.Map;

/**
 * Extends BasePreparedChangeData by the map to modify and the key of the changed entry, to be used when handling map
 * changes.
 */
public class MapPreparedChangeData extends BasePreparedChangeData {

    protected Map mapToModify;

    protected String key;

    public MapPreparedChangeData(Map mapToModify, String key, ComponentInfo component, ComponentInfo parentComponent) {
        super(component, parentComponent);
        this.mapToModify = mapToModify;
        this.key = key;
    }

    public Map getMapToModify() {
        return mapToModify;
    }

    public String getKey() {
        return key;
    }
}
