package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.DecisionTableDescriptor;

import java.util.Collection;

/**
 * Lookups are keyed by type, then by name. getDecisionTable returns null when the pair is unknown,
 * so callers must check for it.
 */
@Internal
public interface DecisionTablesCollector {

    /**
     * Gets list of all decision tables types.
     * 
     * @return Returns tables types.
     */
    public Collection<String> getTypes();

    /**
     * Gets list of decision table names for requested type.
     * 
     * @param type - type of decision tables.
     * @return Returns decision tables names.
     */
    public Collection<String> getNames(String type);

    /**
     * Gets decision table by its name and type.
     * 
     * @param type Type of decision table (full class name for example)
     * @param name Name of decision table
     * @return Returns table requested or null if not found.
     */
    public DecisionTableDescriptor getDecisionTable(String type, String name);

}
