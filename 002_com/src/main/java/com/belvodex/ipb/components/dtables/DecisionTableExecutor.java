package com.belvodex.ipb.components.dtables;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DecisionTableBinding;
import com.belvodex.ipb.components.domain.DecisionTableBindingParameter;
import com.belvodex.ipb.components.expression.ExpressionContextBuilder;
import com.belvodex.ipb.components.rules.runtime.ComponentExpressionEvaluator;
import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Main decision table facade. Exposes {@link #get} method for decision table invocations.
 */
@Internal
public class DecisionTableExecutor {

    private DecisionTableService decisionTableRuntimeService;
    private Collection<DecisionTableBinding> decisionTableBindings;
    private ComponentExpressionEvaluator evaluator;
    private ComponentInfo runtimeInstance;
    private ExpressionContextBuilder contextBuilder;

    /**
     * Constructs the executor by injecting the decision table rule definitions and the underlying service.
     *
     * @param bindings        list of decision tables defined on the product.
     * @param service         decision table runtime service.
     * @param evaluator       invoked to resolve default input values if they were not provided by the invoker.
     * @param runtimeInstance component that is using this decision table
     * @param contextBuilder  builder of the expression context
     */
    public DecisionTableExecutor(final Collection<DecisionTableBinding> bindings, final DecisionTableService service,
                                 final ComponentExpressionEvaluator evaluator, final ComponentInfo runtimeInstance,
                                 final ExpressionContextBuilder contextBuilder) {
        // Only bindings and service are checked here. A null evaluator fails only when a default
        // is actually needed, and a null runtimeInstance or contextBuilder makes defaults evaluate
        // against an empty context.
        Preconditions.checkNotNull(bindings);
        Preconditions.checkNotNull(service);
        this.decisionTableBindings = bindings;
        this.decisionTableRuntimeService = service;
        this.evaluator = evaluator;
        this.contextBuilder = contextBuilder;
        this.runtimeInstance = runtimeInstance;
    }

    /**
     * Replaces the component used to build default-value contexts. Later get calls evaluate
     * defaults against the new instance.
     */
    public void refreshContext(final ComponentInfo runtimeInstance) {
        this.runtimeInstance = runtimeInstance;
    }

    /**
     * Calls {@link #get(String, Map)} passing the empty map as input.
     *
     * @param alias decision table alias.
     * @return outputs.
     */
    public Map<String, Object> get(final String alias) {
        // Must be a fresh mutable map, because get writes resolved defaults into it.
        return get(alias, new HashMap<>());
    }

    /**
     * Invokes decision table specified by the {@code alias}. Any default values on the inputs that were not directly
     * supplied by invoker will be resolved using the provided default value expressions.
     *
     * @param alias  decision table alias.
     * @param inputs inputs.
     * @return outputs.
     */
    public Map<String, Object> get(final String alias, final Map<String, Object> inputs) {
        // Throws IllegalStateException before any default is evaluated if no binding has this
        // alias.
        DecisionTableBinding binding = findBinding(alias);

        for (DecisionTableBindingParameter input : binding.getInputs()) {
            // Only absent keys are defaulted. A key present with a null value counts as supplied
            // and is passed through. The caller's map is modified in place, so it must be mutable
            // whenever an input is missing.
            if (!inputs.containsKey(input.getName())) {
                // A context is built per missing input because each parameter brings its own
                // references.
                Object evaluatedExpression = evaluator.eval(input.getDefaultValueExpression(), createExpressionContext(input));
                inputs.put(input.getName(), evaluatedExpression);
            }
        }

        return decisionTableRuntimeService.resolveOutputs(binding.getType(), binding.getName(), inputs);
    }

    private Map<String, Object> createExpressionContext(final DecisionTableBindingParameter input) {
        if ((runtimeInstance != null) && (contextBuilder != null)) {
            Map<String, Object> contextMap = contextBuilder.buildViewModelContext(runtimeInstance, input.getReferences().values());
            // Lets default expressions reach this executor under "decisionTable".
            contextMap.put("decisionTable", this);
            return contextMap;
        } else {
            return new HashMap<>();
        }
    }

    private DecisionTableBinding findBinding(final String alias) {
        for (DecisionTableBinding binding : decisionTableBindings) {
            // The first binding with a matching alias wins, and later duplicates are never
            // reached.
            if (binding.getAlias().equals(alias)) {
                return binding;
            }
        }
        throw new IllegalStateException("Alias does not exist in product configuration");
    }

}
