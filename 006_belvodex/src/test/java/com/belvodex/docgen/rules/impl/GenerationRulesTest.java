/*
 * Runs RuleEvaluatorImpl.evaluatePackageRules on one package whose rule is swapped between steps.
 * The steps are no rule, a script that matches the event name, a true script whose parent negates
 * that match, and a script that answers a string.
 */
package com.belvodex.docgen.rules.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belvodex.docgen.api.core.DocgenEventContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.rules.GenerationRule;
import com.belvodex.docgen.rules.agg.impl.NotRuleImpl;
import com.belvodex.docgen.storage.packages.impl.DocumentPackageImpl;

import org.junit.Test;

/** Package rules as the engine's rule evaluator checks them. */
public class GenerationRulesTest {

    /**
     * Builds a BeanShell rule with the given script; a null parent means the rule has none.
     */
    private static BeanShellRule rule(String script, GenerationRule parent) {
        BeanShellRule rule = new BeanShellRule();
        rule.setRule(script);
        rule.setParent(parent);
        return rule;
    }

    @Test
    public void aScriptDecidesOnThePackageAfterItsParentAndMustAnswerABoolean() throws Exception {
        DocgenEventContext event = new DocgenEventContext();
        event.setEventName("SampleEvent");
        DocumentPackageImpl definition = new DocumentPackageImpl();
        PackageContext pack = new PackageContext(definition, event);
        RuleEvaluatorImpl evaluator = new RuleEvaluatorImpl();
        // A package with no rule passes.
        assertTrue(evaluator.evaluatePackageRules(pack));

        // The script reads the package as _package, and its getEvent returns the event name set
        // above.
        BeanShellRule isSample = rule("_package.getEvent().equals(\"SampleEvent\")", null);
        definition.setRule(isSample);
        assertTrue(evaluator.evaluatePackageRules(pack));
        NotRuleImpl notSample = new NotRuleImpl();
        notSample.setRule(isSample);
        // The script answers true, yet the result is false: its parent, NOT of a true rule, is
        // false and is decided first.
        definition.setRule(rule("true", notSample));
        assertFalse(evaluator.evaluatePackageRules(pack));

        // A string answer must raise DocGenException rather than count as false.
        definition.setRule(rule("\"yes\"", null));
        try {
            evaluator.evaluatePackageRules(pack);
            fail();
        } catch (DocGenException expected) {
        }
    }
}
