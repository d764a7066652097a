package com.belvodex.ipb.components.dtables;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.expression.ExpressionContextBuilder;
import com.belvodex.ipb.components.packaging.PackageExecutorFactory;
import com.belvodex.ipb.components.rules.runtime.ComponentExpressionEvaluator;
import com.belvodex.ipb.components.rules.runtime.ContextService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

/**
 * Creates {@link DecisionTableExecutor}.
 */
@Internal
public class DecisionTableExecutorFactory {

    private DecisionTableService decisionTableService;
    private ContextService contextService;
    private ComponentExpressionEvaluator componentExpressionEvaluator;
    private PackageExecutorFactory packageExecutorFactory;

    /**
     * Creates the executor using given decision tables, service, evaluator and runtime instance.
     *
     * @param entityConfiguration    configuration.
     * @param runtimeInstance        component instance to which expression contexts will be assigned.
     * @param componentAllInstances  other references, for views
     * @return {@link DecisionTableExecutor} instance.
     */
    public DecisionTableExecutor createDecisionTableExecutor(final EntityConfiguration entityConfiguration,
                                                             final ComponentInfo runtimeInstance,
                                                             Map<String, LinkedHashMap<String, ComponentInfo>> componentAllInstances) {
        // Same as the four-argument overload, but with an empty map as the builder's context.
        ExpressionContextBuilder contextBuilder = new ExpressionContextBuilder(
                contextService,
                packageExecutorFactory,
                entityConfiguration,
                componentAllInstances,
                new HashMap<>());
        // Each call returns a new executor, while the injected service and evaluator are shared by
        // all of them. The bindings come from the entity configuration at call time.
        return new DecisionTableExecutor(
                entityConfiguration.getDecisionTableBindings(), decisionTableService,
                componentExpressionEvaluator, runtimeInstance, contextBuilder);
    }

    /**
     * Creates the executor using given entity configuration, and runtime instance.
     *
     * @param entityConfiguration    configuration.
     * @param runtimeInstance        component instance to which expression contexts will be assigned.
     * @param componentAllInstances  other references, for views
     * @param context                context passed to the expression context builder
     * @return {@link DecisionTableExecutor} instance.
     */
    public DecisionTableExecutor createDecisionTableExecutor(final EntityConfiguration entityConfiguration,
                                                             final ComponentInfo runtimeInstance,
                                                             Map<String, LinkedHashMap<String, ComponentInfo>> componentAllInstances,
                                                             Map<String, Object> context) {
        // The supplied context map is handed to the builder as is.
        ExpressionContextBuilder contextBuilder = new ExpressionContextBuilder(
                contextService,
                packageExecutorFactory,
                entityConfiguration,
                componentAllInstances,
                context);
        return new DecisionTableExecutor(
                entityConfiguration.getDecisionTableBindings(), decisionTableService,
                componentExpressionEvaluator, runtimeInstance, contextBuilder);
    }

    @Required
    public void setDecisionTableService(DecisionTableService decisionTableService) {
        this.decisionTableService = decisionTableService;
    }

    /**
     * Used only to build the ExpressionContextBuilder for each executor.
     */
    @Required
    public void setContextService(ContextService contextService) {
        this.contextService = contextService;
    }

    /**
     * Used by executors to evaluate default input values. It is not null-checked, so a missing
     * evaluator surfaces only when a default is needed.
     */
    @Required
    public void setComponentExpressionEvaluator(ComponentExpressionEvaluator componentExpressionEvaluator) {
        this.componentExpressionEvaluator = componentExpressionEvaluator;
    }

    @Required
    public void setPackageExecutorFactory(PackageExecutorFactory packageExecutorFactory) {
        this.packageExecutorFactory = packageExecutorFactory;
    }
}
