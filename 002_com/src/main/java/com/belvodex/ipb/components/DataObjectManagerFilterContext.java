/*
 * Holds what a data object manager filter works with: the manager's reference name, the root
 * runtime instance, all DTOs by key, and the selected and available DTO lists. Setters fill it.
 * getSelectMap and getAvailableMap build a new key-indexed map from the matching list on every
 * call, so editing those maps never changes the lists.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.dto.DataObjectDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@CanExtend
@CanInvoke
public class DataObjectManagerFilterContext{

    private String managerRefName;
    private ComponentInfo rootInstance;

    private Map<String,DataObjectDto> allDtoInstances;

    private List<DataObjectDto> selected;
    private List<DataObjectDto> available;

    public String getManagerRefName() {
        return managerRefName;
    }

    public void setManagerRefName(String managerRefName) {
        this.managerRefName = managerRefName;
    }

    public ComponentInfo getRootInstance() {
        return rootInstance;
    }

    public void setRootInstance(ComponentInfo rootInstance) {
        this.rootInstance = rootInstance;
    }

    public List<DataObjectDto> getSelected() {
        return selected;
    }

    public Map<String, DataObjectDto> getSelectMap() {
        return getMap(getSelected());
    }

    /**
     * Always returns a new HashMap, empty for a null or empty list, so callers never get null.
     * When DTOs share a key only the last in list order is kept; keys a, b, a keep the second a.
     */
    private Map<String, DataObjectDto> getMap(List<DataObjectDto> list){
        Map<String, DataObjectDto> map = new HashMap<String, DataObjectDto>();
        if (list != null && !list.isEmpty()){
            for (DataObjectDto d : list){
                map.put(d.getKey(), d);
            }
            return map;
        }
        return map;
    }

    public void setSelected(List<DataObjectDto> selected) {
        this.selected = selected;
    }

    public List<DataObjectDto> getAvailable() {
        return available;
    }

    public Map<String, DataObjectDto> getAvailableMap() {
        return getMap(getAvailable());
    }

    public void setAvailable(List<DataObjectDto> available) {
        this.available = available;
    }

    public Map<String, DataObjectDto> getAllDtoInstances() {
        return allDtoInstances;
    }

    public void setAllDtoInstances(Map<String, DataObjectDto> allDtoInstances) {
        this.allDtoInstances = allDtoInstances;
    }
}
