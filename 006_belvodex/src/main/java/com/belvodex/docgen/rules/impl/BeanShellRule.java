/*
 * Decides a generation rule by running a BeanShell script. An optional parent rule is checked
 * first; then a fresh interpreter receives the configured context variables plus the package and
 * document contexts, and evaluates the rule text, which must yield a Boolean. Script errors, parse
 * errors and evaluation errors are logged and turned into DocGenException, and so is any
 * non-Boolean result.
 */
package com.belvodex.docgen.rules.impl;

import bsh.EvalError;
import bsh.Interpreter;
import bsh.ParseException;
import bsh.TargetError;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.rules.GenerationRule;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
@CanExtend
public class BeanShellRule implements GenerationRule {

	/**
	 * Optional gating rule; when it is set and returns false, the script is never run.
	 */
	private GenerationRule parent;
	private String rule;
	private String name;
	/**
	 * Extra script variables, keyed by variable name, set on each new interpreter before the
	 * built-in variables.
	 */
	private Map<String, Object> contexts;
	
	private static final Logger LOG = LoggerFactory.getLogger(BeanShellRule.class);	

	protected void logRuleError(String rule, Object result, Exception ex) {
		String msg = "Evaluated rule [" + rule + "] result[" + result + "]";
		LOG.error(msg, ex);
	}

	protected void logRuleDebug(boolean result) {
		if (!LOG.isDebugEnabled()) return;
		String msg = "Evaluated rule [" + name + "] [" + rule + "] result[" + result + "]";
		LOG.debug(msg);
	}

	/**
	 * Evaluate the rule using the package context and/or the document
	 * context objects to determine result.
	 */
	public boolean evaluateRule(PackageContext packageContext, DocumentContext documentContext) throws DocGenException {

		// Evaluate parent first as short-circuit
		if (parent!=null && !parent.evaluateRule(packageContext, documentContext))
			return false;

		Object res = null;
		// Create new scripting interpreter & assign some script-globals
		Interpreter i = new Interpreter();

		if (contexts != null) {
			try {
				for (Map.Entry<String, Object> element : contexts.entrySet()) 
					i.set(element.getKey(), element.getValue());
			} catch (EvalError e) {
				throw new DocGenException("Error setting additional rules contexts", e, packageContext, documentContext);
			}
		}
		// Evaluate the rule script
		try {
			// These four variables are set after the contexts map, so a map entry with the same
			// name is overwritten. The document variables are null for package-level evaluation,
			// where no document context is passed in.
			i.set("_packageContext", packageContext.getContextEntity());
			i.set("_documentContext", documentContext!=null? documentContext.getContextEntity() : null);
			i.set("_package", packageContext);
			i.set("_document", documentContext);
			res = i.eval(rule);
		} catch (TargetError e) {
			logRuleError(rule, res, e);
			throw new DocGenException("Error in the rule [" + rule + "]: " + e, e.getTarget(), packageContext, documentContext);
		} catch (ParseException pe) {
			logRuleError(rule, res, pe);
			throw new DocGenException("Error in parsing the rule [" + rule + "]: " + pe, pe, packageContext, documentContext);
		} catch (EvalError ee) {
			logRuleError(rule, res, ee);
			throw new DocGenException("Error evaluating the rule [" + rule + "]: " + ee, ee, packageContext, documentContext);
		}

		boolean bResult;
		if (res instanceof Boolean) {
			bResult = ((Boolean) res).booleanValue();
			logRuleDebug(bResult);
			return bResult;
		} else {
			logRuleError(rule, res, null);
			throw new DocGenException("Rule's result is not Boolean as expected", null, packageContext, documentContext);
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String string) {
		name = string;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String string) {
		rule = string;
	}
	public GenerationRule getParent() {
		return parent;
	}

	public void setParent(GenerationRule rule) {
		parent = rule;
	}

	public Map<String, Object> getContexts() {
		return contexts;
	}

	public void setContexts(Map<String, Object> contexts) {
		this.contexts = contexts;
	}

	@Override
	public String toString() {
		return "BeanShellRule[name=" + this.name + "]";
	}
}
