/*
 * Inverts one wrapped generation rule: evaluateRule passes both contexts unchanged to the rule
 * given to setRule and returns the opposite boolean.
 */
package com.belvodex.docgen.rules.agg.impl;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.rules.GenerationRule;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public class NotRuleImpl implements GenerationRule {

	protected String name;
	/**
	 * The single rule being negated; it must be set before evaluateRule runs, and any
	 * DocGenException it throws passes through unchanged.
	 */
	protected GenerationRule rule;

	public NotRuleImpl() {
	}

	/**
	 * Evaluates the wrapped rule and returns the negated result.
	 */
	public boolean evaluateRule(PackageContext packageContext, DocumentContext documentContext) throws DocGenException {
		return !rule.evaluateRule(packageContext, documentContext);
	}

	public String getName() {
		return this.name;
	}

	public void setName(String newname) {
		this.name = newname;
	}

	public GenerationRule getRule() {
		return rule;
	}

	public void setRule(GenerationRule rule) {
		this.rule = rule;
	}
}
