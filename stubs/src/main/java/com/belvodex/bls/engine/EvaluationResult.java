/*
 * Stand-in for the bls rules engine's EvaluationResult (the engine is not served by any registry).
 * 002's RulesFacade only names it as a return type; no member of it is called.
 */
package com.belvodex.bls.engine;

public class EvaluationResult {
}
