package com.belvodex.ipb.components.dtables;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DecisionTable;
import com.belvodex.ipb.components.engine.DecisionEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the decision tables known to it, found by table code (the binding's name); the outputs are
 * those of the first matching row, empty when no row matches.
 */
@Internal
public class DecisionTableServiceImpl implements DecisionTableService {

    private final Map<String, DecisionTable> tables = new HashMap<String, DecisionTable>();
    private DecisionEngine decisionEngine;

    @Override
    public Map<String, Object> resolveOutputs(String type, String name, Map<String, Object> inputs) {
        DecisionTable table = tables.get(name);
        if (table == null) {
            throw new IllegalArgumentException("Decision table " + name + " of type " + type + " does not exist");
        }
        return new HashMap<String, Object>(decisionEngine.eval(table, inputs).getFirst());
    }

    public void setTables(List<DecisionTable> decisionTables) {
        for (DecisionTable table : decisionTables) {
            tables.put(table.getTableCd(), table);
        }
    }

    public void setDecisionEngine(DecisionEngine decisionEngine) {
        this.decisionEngine = decisionEngine;
    }
}
