/*
 * Combines child generation rules with logical OR. evaluateRule runs each rule in list order, logs
 * each child result and the combined one, and returns true if at least one child returned true. An
 * empty list yields false.
 */
package com.belvodex.docgen.rules.agg.impl;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.rules.GenerationRule;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
@CanExtend
public class OrRuleImpl implements GenerationRule {

	protected String name;
	protected List<GenerationRule> rules = new ArrayList<GenerationRule>();
	
	protected static final Logger LOG = LoggerFactory.getLogger(OrRuleImpl.class);

	/**
	 * Evaluation does not stop at the first true result, because each child is called before || is
	 * applied. All children therefore run, and an exception from any of them aborts the whole
	 * evaluation.
	 */
	public boolean evaluateRule(PackageContext packageContext, DocumentContext documentContext) throws DocGenException {
		boolean res = false;
		for (GenerationRule element: rules) {
			boolean tmpres = element.evaluateRule(packageContext, documentContext);
			LOG.debug("Evaluated package rule [{}] = {}", element.getName(), tmpres);
			res = res || tmpres;
		}
		LOG.debug("Evaluated package rule [{}] = {}", getName(), res);
		return res;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String newname) {
		this.name = newname;
	}

	public List<GenerationRule> getRules() {
		return rules;
	}

	public void setRules(List<GenerationRule> list) {
		// The list is kept by reference, so changes made to it afterwards affect later
		// evaluations.
		rules = list;
	}
}
