package com.belvodex.ipb.components.dtables;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

/**
 * Base interface for all decision table runtime services.
 */
@CanInvoke
public interface DecisionTableService {

    /**
     * Resolves the outputs using supported decision tables.
     *
     * @param type   type of decision table.
     * @param name   decision table name.
     * @param inputs input map where keys are parameter names & values are custom objects.
     */
    Map<String, Object> resolveOutputs(String type, String name, Map<String, Object> inputs);

}
