/*
 * Bean pairing a uuid with a map of string variables and a list of decision tables.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds variables and decision tables of a dimension configuration.
 */
@CanInvoke
public class DimensionConfiguration extends BaseEntity {
    private String uuid;
    /**
     * Both collections start empty, but the setters store whatever they are given, including null,
     * so the getters can then return null.
     */
    private Map<String, String> variables = new HashMap<String, String>();
    private List<DecisionTable> tables = new ArrayList<DecisionTable>();

    public Map<String, String> getVariables() {
        return variables;
    }
    public void setVariables(Map<String, String> variables) {
        this.variables = variables;
    }
    /**
     * Returns the stored list itself, so changes to it change this configuration.
     */
    public List<DecisionTable> getTables() {
        return tables;
    }
    public void setTables(List<DecisionTable> tables) {
        this.tables = tables;
    }
    public String getUuid() {
        return uuid;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
