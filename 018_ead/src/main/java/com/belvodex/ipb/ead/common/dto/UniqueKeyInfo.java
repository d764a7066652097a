/*
 * Holds a unique key as a module name plus a map from column names to values. The map is filled
 * entry by entry through add, or all at once by copying a whole map.
 */
package com.belvodex.ipb.ead.common.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.api.IUniqueKey;

import java.util.HashMap;
import java.util.Map;

@CanInvoke
@CanExtend
public class UniqueKeyInfo implements IUniqueKey {

    /**
     * This map instance is never replaced: setKeyColumnValuesFields clears and refills it. As a
     * result, a map obtained earlier from getKeyColumnValuesFields sees later changes.
     */
    private Map<String, Object> columnValues = new HashMap<>();
    private IModuleName moduleName;

    public void setModuleName(IModuleName moduleName) {
        this.moduleName = moduleName;
    }

    @Override
    public IModuleName getModuleName() {
        return moduleName;
    }

    @Override
    public Map<String, Object> getKeyColumnValuesFields() {
        return columnValues;
    }

    public void setKeyColumnValuesFields(Map<String, Object> columnValues) {
        this.columnValues.clear();
        this.columnValues.putAll(columnValues);
    }

    /**
     * moduleName must be set first, since textName is called on it. equals compares the module
     * objects themselves as well as the map contents.
     */
    @Override
    public int hashCode() {
        return moduleName.textName().hashCode() + (columnValues.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof UniqueKeyInfo) {
            return moduleName.equals(((UniqueKeyInfo) obj).getModuleName())
                    && columnValues.equals(((UniqueKeyInfo) obj).getKeyColumnValuesFields());
        }
        return false;
    }

    public void add(String prop, Object value) {
        columnValues.put(prop, value);
    }
}
