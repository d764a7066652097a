/*
 * Checks the error interceptor together with the optimistic handler. When a wrapped rule fails in
 * the rules context, the interceptor returns its configured default result. When it fails in the
 * core context, the call ends in DocGenFailedException.
 */
package com.belvodex.docgen.error.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.belvodex.docgen.api.core.DocgenEventContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenFailedException;
import com.belvodex.docgen.api.rules.GenerationRule;
import com.belvodex.docgen.rules.impl.BeanShellRule;
import com.belvodex.docgen.storage.packages.impl.DocumentPackageImpl;

import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;

/** A failing rule under the error interceptor and the optimistic policy. */
public class ErrorPolicyTest {

    /**
     * Wraps, in a Spring AOP proxy, a BeanShell rule whose script answers a string instead of a
     * boolean. The interceptor gets the given context and a default result of FALSE.
     */
    private static GenerationRule intercepted(String context) {
        BeanShellRule rule = new BeanShellRule();
        rule.setRule("\"not a boolean\"");
        ErrorHandlerManagerImpl manager = new ErrorHandlerManagerImpl();
        manager.setErrorHandler(new OptimisticErrorHandler());
        ErrorInterceptor interceptor = new ErrorInterceptor();
        interceptor.setErrorHandlerManager(manager);
        interceptor.setContext(context);
        interceptor.setDefaultResult(Boolean.FALSE);
        ProxyFactory proxy = new ProxyFactory(rule);
        proxy.addAdvice(interceptor);
        return (GenerationRule) proxy.getProxy();
    }

    @Test
    public void aRulesErrorGivesTheDefaultResultAndACoreErrorFailsTheCall() throws Exception {
        PackageContext pack = new PackageContext(new DocumentPackageImpl(), new DocgenEventContext());
        // FALSE is the interceptor's default result, returned in place of the failing rule's
        // answer.
        assertFalse(intercepted("rules").evaluateRule(pack, null));
        try {
            intercepted("core").evaluateRule(pack, null);
            // Reaching fail means the core context let the failing call return normally.
            fail();
        } catch (DocGenFailedException expected) {
        }
    }
}
