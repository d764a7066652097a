/*
 * Spring-configured factory that builds a new ComponentExpressionExecutor for an entity and its
 * instances on each call. It first creates a DecisionTableExecutor for the entity, the current
 * instance and the instance map, and puts it into a base expression context under "decisionTable".
 * When a UI context is given, it is also added under "pf". That base context and the shared
 * collaborators go into a new ExpressionContextBuilder, which the returned executor uses. All five
 * collaborators come from @Required setters and must be set before create is called, or create
 * fails with NullPointerException.
 */
package com.belvodex.ipb.components.expression;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.MessageProvider;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.dtables.DecisionTableExecutor;
import com.belvodex.ipb.components.dtables.DecisionTableExecutorFactory;
import com.belvodex.ipb.components.packaging.PackageExecutorFactory;
import com.belvodex.ipb.components.rules.runtime.ComponentExpressionEvaluator;
import com.belvodex.ipb.components.rules.runtime.ContextService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

@Internal
public class ComponentExpressionExecutorFactory {

    private ComponentExpressionEvaluator expressionEvaluator;
    private ContextService contextService;
    private MessageProvider messageProvider;
    private PackageExecutorFactory packageExecutorFactory;
    private DecisionTableExecutorFactory decisionTableExecutorFactory;

    /**
     * Without a UI context, expressions can reach only the decision table through the base
     * context, not "pf".
     */
    public ComponentExpressionExecutor create(EntityConfiguration entity, Map<String, LinkedHashMap<String, ComponentInfo>> instances, ComponentInfo pfInstance) {
        DecisionTableExecutor dtableExecutor = decisionTableExecutorFactory.createDecisionTableExecutor(entity, pfInstance, instances);
        Map<String, Object> expressionContext = buildExpressionContext(dtableExecutor);

        ExpressionContextBuilder contextBuilder = new ExpressionContextBuilder(contextService,
                packageExecutorFactory, entity, instances, expressionContext);
        return new ComponentExpressionExecutor(messageProvider,
                expressionEvaluator, contextBuilder);
    }

    /**
     * Same steps as the other overload, except the base context also exposes the UI context as
     * "pf".
     */
    public ComponentExpressionExecutor create(EntityConfiguration entity, Map<String, LinkedHashMap<String, ComponentInfo>> instances,
                                              UiExpressionContext uiContext, ComponentInfo pfInstance) {
        DecisionTableExecutor dtableExecutor = decisionTableExecutorFactory.createDecisionTableExecutor(entity, pfInstance, instances);
        Map<String, Object> expressionContext = buildExpressionContext(uiContext, dtableExecutor);

        ExpressionContextBuilder contextBuilder = new ExpressionContextBuilder(contextService,
                packageExecutorFactory, entity, instances, expressionContext);
        return new ComponentExpressionExecutor(messageProvider,
                expressionEvaluator, contextBuilder);
    }

    private Map<String, Object> buildExpressionContext(UiExpressionContext uiContext, DecisionTableExecutor dtableExecutor) {
        // A new map on each call, so executors never share a base context.
        Map<String, Object> context = new HashMap<>();
        context.put("pf", uiContext);
        context.put("decisionTable", dtableExecutor);
        return context;
    }

    private Map<String, Object> buildExpressionContext(DecisionTableExecutor dtableExecutor) {
        Map<String, Object> context = new HashMap<>();
        context.put("decisionTable", dtableExecutor);
        return context;
    }

    /**
     * The evaluator is passed on unchanged to every executor this factory creates.
     */
    @Required
    public void setExpressionEvaluator(ComponentExpressionEvaluator expressionEvaluator) {
        this.expressionEvaluator = expressionEvaluator;
    }

    @Required
    public void setContextService(ContextService contextService) {
        this.contextService = contextService;
    }

    @Required
    public void setMessageProvider(MessageProvider messageProvider) {
        this.messageProvider = messageProvider;
    }

    @Required
    public void setPackageExecutorFactory(PackageExecutorFactory packageExecutorFactory) {
        this.packageExecutorFactory = packageExecutorFactory;
    }

    @Required
    public void setDecisionTableExecutorFactory(DecisionTableExecutorFactory decisionTableExecutorFactory) {
        this.decisionTableExecutorFactory = decisionTableExecutorFactory;
    }
}
