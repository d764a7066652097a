package com.belvodex.ipb.components.engine;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DecisionTable;
import com.belvodex.ipb.components.domain.DecisionTableOutput;
import com.belvodex.ipb.components.domain.DecisionTableRule;

import java.util.HashMap;
import java.util.Map;

import org.mvel2.MVEL;

/**
 * Evaluates decision tables row by row. A row matches when each of its conditions, an MVEL
 * expression over the data with the column's value as "value" (e.g. "value >= 18"), gives true; a
 * row without conditions always matches. Each matching row gives one entry with the row's output
 * values, in row order.
 */
@Internal
public class DecisionEngineImpl implements DecisionEngine {

	@Override
	public DecisionEvaluationResult eval(DecisionTable table, Map<String, Object> data) throws DecisionEvaluationException {
		DecisionEvaluationResult result = DecisionEvaluationResult.empty();
		for (DecisionTableRule rule : table.getRules()) {
			if (matches(table, rule, data)) {
				DecisionEvaluationEntry entry = new DecisionEvaluationEntry();
				for (DecisionTableOutput output : table.getOutputs()) {
					entry.getResults().put(output.getName(), rule.getOutputs().get(output.getName()));
				}
				result.getEntries().add(entry);
			}
		}
		return result;
	}

	@Override
	public boolean containsRule(DecisionTable table, Map<String, Object> data) throws DecisionEvaluationException {
		return !eval(table, data).getEntries().isEmpty();
	}

	@Override
	public boolean eval(String tableCode, String rule, Map<String, Object> context) {
		throw new UnsupportedOperationException();
	}

	private boolean matches(DecisionTable table, DecisionTableRule rule, Map<String, Object> data) {
		for (Map.Entry<String, String> condition : rule.getConditions().entrySet()) {
			Map<String, Object> variables = new HashMap<String, Object>(data);
			variables.put("value", data.get(condition.getKey()));
			try {
				if (!Boolean.TRUE.equals(MVEL.eval(condition.getValue(), variables))) {
					return false;
				}
			} catch (RuntimeException e) {
				throw new DecisionEvaluationException("Cannot evaluate " + condition.getValue() + " of table " + table.getTableCd(), e);
			}
		}
		return true;
	}
}
