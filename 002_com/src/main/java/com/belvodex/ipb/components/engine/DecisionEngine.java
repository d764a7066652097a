/*
 * Declares three operations: evaluating a decision table against a data map into a
 * DecisionEvaluationResult, a boolean containsRule check on the same inputs, and a boolean
 * evaluation of one rule in a table identified by code.
 */
package com.belvodex.ipb.components.engine;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DecisionTable;

import java.util.Map;

@Internal
public interface DecisionEngine {
	DecisionEvaluationResult eval(DecisionTable table, Map<String, Object> data) throws DecisionEvaluationException;
	
	boolean containsRule(DecisionTable table, Map<String, Object> data) throws DecisionEvaluationException;
	
	boolean eval(String tableCode, String rule, Map<String, Object> context) ;
}
