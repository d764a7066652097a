/*
 * Looks up either the rule attached to a package definition or the rule the package definition
 * assigns to one document definition, and evaluates it. A missing rule counts as passing. Package
 * rules are evaluated without a document context; document rules receive both contexts.
 */
package com.belvodex.docgen.rules.impl;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.rules.GenerationRule;
import com.belvodex.docgen.api.rules.IRuleEvaluator;
import com.belvodex.docgen.api.storage.documents.GenerableDocument;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
@CanExtend
public class RuleEvaluatorImpl implements IRuleEvaluator {

	protected static final Logger LOG = LoggerFactory.getLogger(RuleEvaluatorImpl.class);	
	
	public boolean evaluatePackageRules(PackageContext packageContext) throws DocGenException {
		
		GenerationRule rule = packageContext.getPackageDefinition().getRule();
		if (rule==null) return true; // if no rule then no problem evaluating it
		
		// With a null document context, a package-level rule cannot use document data; a
		// BeanShellRule, for instance, sets its document variables to null here.
		boolean res = rule.evaluateRule(packageContext, null);
		LOG.debug("Evaluated package rule [{}] = {}", rule, res);
		return res;
	}

	public boolean evaluateDocumentRules(PackageContext packageContext, DocumentContext documentContext) throws DocGenException {
		
		GenerableDocument documentDefinition = documentContext.getDocumentDefinition();
		// The package definition picks the document rule, keyed by the document's definition.
		GenerationRule rule = packageContext.getPackageDefinition().getDocumentRule(documentDefinition);
		if (rule==null) return true; // if no rule then no problem evaluating it
		
		boolean res = rule.evaluateRule(packageContext, documentContext);
		LOG.debug("[{}] Evaluated document rule [{}] = {}", new Object[] {documentDefinition, rule, res});
		return res;
	}
}
