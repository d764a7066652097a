/*
 * Evaluates a component's expressions: visibility, disabling, add and remove buttons,
 * applicability and instantiation rules, and the optional question. Each public method takes the
 * expression text and its referenced attributes from the configuration or reference. It asks the
 * ExpressionContextBuilder for a variable map, either an instance context or a view-model context,
 * and passes the text and map to the ComponentExpressionEvaluator. Missing expressions have
 * different defaults: true for visibility, buttons and applicability, false for disabling and
 * instantiation. A boolean expression whose referenced attributes include a null value returns
 * false without being evaluated. Optional question answers raise ProcessingException on bad
 * results, while the optional question flags log errors and read as false.
 */
package com.belvodex.ipb.components.expression;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.base.datatypes.ProcessingExceptionBuilder;
import com.belvodex.ipb.base.util.MessageProvider;
import com.belvodex.ipb.components.domain.BusinessRuleReference;
import com.belvodex.ipb.components.domain.ComponentAppliedRule;
import com.belvodex.ipb.components.domain.ComponentConfiguraitonReference;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.OptionalQuestionAnswer;
import com.belvodex.ipb.components.rules.runtime.ComponentExpressionEvaluator;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.text.WordUtils;
import org.mvel2.PropertyAccessException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.expression.EvaluationException;
import org.springframework.util.StringUtils;

/**
 * Executes expressions related to a particular component. This class is aimed to encapsulate expression execution
 * related functionality, so changes in expression model have less impact on other parts of the system.
 */
@Internal
public class ComponentExpressionExecutor {

    private static final Logger LOG = LoggerFactory.getLogger(ComponentExpressionExecutor.class);
    /**
     * Collaborators fixed at construction; the factory creates a new contextBuilder for each
     * executor, bound to one entity and its instance map.
     */
    private ComponentExpressionEvaluator expressionEvaluator;
    private ExpressionContextBuilder contextBuilder;
    private MessageProvider messageProvider;

    public ComponentExpressionExecutor(MessageProvider messageProvider, ComponentExpressionEvaluator expressionEvaluator,
                                       ExpressionContextBuilder contextBuilder) {

        this.expressionEvaluator = expressionEvaluator;
        this.contextBuilder = contextBuilder;
        this.messageProvider = messageProvider;
    }

    /**
     * @param instance component instance
     * @param reference component configuration reference
     * @return true if component can be shown on screen
     */
    public boolean evaluateComponentVisibilityExpression(ComponentInfo instance,
            ComponentConfiguraitonReference reference) {
        // With blank text or a null instance this yields true through
        // safeEvaluateBooleanExpression; otherwise it evaluates against the instance context.
        return safeEvaluateBooleanExpression(reference.getVisibilityExpression(),
                reference.getVisibilityExpressionReferencedAttributes(),
                instance);
    }

    /**
     * @param instance component instance
     * @param reference component configuration reference
     * @return true if component is disabled on screen
     */
    public boolean evaluateComponentDisablingExpression(ComponentInfo instance, ComponentConfiguraitonReference reference) {
        String expression = reference.getDisablingExpression();
        // Unlike visibility, a missing expression or null instance yields false here, meaning the
        // component is enabled.
        if (StringUtils.hasText(expression) && instance != null) {
            return evaluateBooleanExpression(expression,
                    reference.getDisablingExpressionReferencedAttributes(),
                    instance);
        }
        return false;//by default we assume visible component as enabled
    }

    /**
     * Like the remove button below, a blank expression or null instance shows the button (true).
     */
    public boolean showAddButton(ComponentInfo instance, ComponentConfiguration configuration) {
        return safeEvaluateBooleanExpression(configuration.getAddButtonExpression(),
                configuration.getAddButtonReferencedAttributes(),
                instance);
    }

    public boolean showRemoveButton(ComponentInfo instance, ComponentConfiguration configuration) {
        return safeEvaluateBooleanExpression(configuration.getRemoveButtonExpression(),
                configuration.getRemoveButtonReferencedAttributes(),
                instance);
    }

    /**
     * Checks whether component configuration is applied to the instance by evaluating
     * its applicability rule. Without a rule the component is applicable.
     */
    public boolean isApplicable(ComponentInfo parent, ComponentConfiguration configuration) {
        // A null rule and a rule with blank converted text both count as applicable. Otherwise the
        // rule is evaluated against the parent's view-model context and the result is logged at
        // debug level.
        if (configuration.getComponentAppliedRule() != null
                && StringUtils.hasText(configuration.getComponentAppliedRule().getConvertedConditionExpression())) {
            final boolean val = evaluateComponentRule(configuration.getComponentAppliedRule(), parent);
            logRuleEvaluation(configuration, val);
            return val;
        }
        return true;
    }

    public boolean shouldInstantiate(ComponentInfo parent, ComponentConfiguration configuration) {
        // The default is the reverse of isApplicable: without a rule text, nothing is
        // instantiated.
        if (configuration.getComponentInstantiationRule() != null
                && StringUtils.hasText(configuration.getComponentInstantiationRule().getConvertedConditionExpression())) {
            return evaluateComponentRule(configuration.getComponentInstantiationRule(), parent);
        }
        return false;
    }

    public OptionalQuestionAnswer evaluateOptionalQuestion(ComponentInfo parent,
                                                           ComponentConfiguration componentConfiguration) {
        // A null reference collection is replaced with an empty one, so the context builder always
        // receives a collection.
        Collection<BusinessRuleReference> references = (componentConfiguration.getOptionalQuestionExpressionReferences() == null)
                ? Collections.emptyList()
                : componentConfiguration.getOptionalQuestionExpressionReferences();
        String expression = componentConfiguration.getOptionalQuestionExpression();
        // This uses eval rather than evaluate, so the raw result can be an answer, a Boolean, null
        // or a string. None of these are forced into a boolean.
        Object result = expressionEvaluator.eval(expression,
                contextBuilder.buildInstanceContext(parent, references));
        if (result instanceof OptionalQuestionAnswer) {
            return (OptionalQuestionAnswer) result;
        } else if (result instanceof Boolean || result == null) {
            // A null result is passed to from as a null Boolean, sharing the Boolean path.
            return OptionalQuestionAnswer.from((Boolean) result);
        }
        try {
            // Any other result is cast to String and title-cased before lookup, so "yES" becomes
            // "Yes". Non-strings fail the cast, and unknown names fail valueOf.
            return OptionalQuestionAnswer.valueOf(WordUtils.capitalizeFully((String) result));
        } catch (IllegalArgumentException | ClassCastException e) {
            String message = messageProvider.getMessage("pfexc00001", new Object[]{expression});
            throw new ProcessingExceptionBuilder("pfexc00001", message, e)
                    .withDetailedErrorMessage("pfexc00001", message)
                    .build();
        }
    }

    public boolean evaluateOptionalQuestionDisabledExpression(ComponentConfiguration componentConfiguration,
            ComponentInfo instance) {
        // The same null-to-empty handling as in evaluateOptionalQuestion; the three flag methods
        // differ only in which expression and references they read.
        Collection<BusinessRuleReference> references = (componentConfiguration.getOptionalQuestionDisabledExpressionReferences() == null) ? Collections.emptyList()
                : componentConfiguration
                        .getOptionalQuestionDisabledExpressionReferences();
        String expression = componentConfiguration.getOptionalQuestionDisabledEpression();
        return evalOptionalQuestionExpression(expression, instance, references, componentConfiguration);
    }

    public boolean evaluateOptionalQuestionReqExpression(ComponentConfiguration componentConfiguration, ComponentInfo instance) {
        Collection<BusinessRuleReference> references = (componentConfiguration.getOptionalQuestionReqExpressionReferences() == null) ? Collections.emptyList()
                : componentConfiguration.getOptionalQuestionReqExpressionReferences();

        String expression = componentConfiguration.getOptionalQuestionReqExpression();
        return evalOptionalQuestionExpression(expression, instance, references, componentConfiguration);
    }

    public boolean evaluateDisplayOptionalQuestionExpression(ComponentConfiguration componentConfiguration, ComponentInfo instance) {
        Collection<BusinessRuleReference> references = (componentConfiguration.getDisplayOptionalQuestionExpReferences()
                == null) ? Collections.emptyList() : componentConfiguration.getDisplayOptionalQuestionExpReferences();
        String expression = componentConfiguration.getDisplayOptionalQuestionExpression();
        return evalOptionalQuestionExpression(expression, instance, references, componentConfiguration);
    }

    private boolean evalOptionalQuestionExpression(String expression, ComponentInfo instance, Collection<BusinessRuleReference> references, ComponentConfiguration componentConfiguration) {
        Boolean result = null;
        // A null instance skips evaluation, leaving result null, which reads as false.
        if (instance != null) {
            try {
                // A non-Boolean result makes this cast throw ClassCastException, which is caught
                // below like an evaluation failure.
                result = (Boolean) expressionEvaluator.eval(expression,
                        contextBuilder.buildInstanceContext(instance, references));
            } catch (IllegalArgumentException | ClassCastException | EvaluationException | PropertyAccessException | ProcessingException e) {
                // Errors are logged with code pfexc00002, naming the expression and component;
                // they are not rethrown, and result stays null.
                final String message = messageProvider.getMessage("pfexc00002",
                        new Object[]{expression, componentConfiguration.getComponentName()});
                LOG.error(message, e);
            }
        }
        // Both null and Boolean.FALSE give false.
        return BooleanUtils.isTrue(result);
    }

    /**
     * The shared entry for expressions that default to true when absent: blank text or a null
     * instance returns true without building a context.
     */
    private boolean safeEvaluateBooleanExpression(String expression, Map<String, BusinessRuleReference> referencesMap, ComponentInfo instance) {
        if (StringUtils.hasText(expression) && instance != null) {
            return evaluateBooleanExpression(expression, referencesMap, instance);
        }
        return true;//by default we assume absence of expression as boolean == true
    }

    private boolean evaluateBooleanExpression(String expression, Map<String, BusinessRuleReference> referencesMap,
                                              ComponentInfo instance) {
        // A null references map becomes an empty collection, so the null-value check below passes
        // trivially and evaluation proceeds.
        Collection<BusinessRuleReference> references = (referencesMap != null) ? referencesMap.values() : Collections.emptyList();
        Map<String, Object> context = contextBuilder.buildInstanceContext(instance, references);
        // If any referenced attribute has no value in the context, the expression is not run and
        // the result is false.
        if (containsNullValue(context, references)) {
            return false;
        }
        // Only Boolean.TRUE counts; a null or non-Boolean result gives false.
        return Boolean.TRUE.equals(expressionEvaluator.evaluate(expression, context));
    }

    /**
     * Used by both the applicability and the instantiation rule. Unlike the boolean expressions,
     * it builds a view-model context from the parent instead of an instance context.
     */
    private boolean evaluateComponentRule(ComponentAppliedRule rule, ComponentInfo parent) {
        Collection<BusinessRuleReference> references = (rule.getReferencedAttributes() != null) ? rule.getReferencedAttributes().values()
                : Collections.<BusinessRuleReference>emptyList();
        Map<String, Object> context = contextBuilder.buildViewModelContext(parent, references);
        if (containsNullValue(context, references)) {
            return false;
        }
        return Boolean.TRUE.equals(expressionEvaluator.evaluate(rule.getConvertedConditionExpression(), context));
    }

    /**
     * Looks each reference up by its component reference name, and a missing key counts the same
     * as a key mapped to null. With references A and B and a context holding only A, this returns
     * true.
     */
    private boolean containsNullValue(Map<String, Object> context, Collection<BusinessRuleReference> references) {
        for (BusinessRuleReference reference : references) {
            if (context.get(reference.getComponentReferenceName()) == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The null check repeats the one in isApplicable, so this method is also safe to call with a
     * configuration that has no rule.
     */
    private void logRuleEvaluation(ComponentConfiguration configuration, Boolean val) {
        if (configuration.getComponentAppliedRule() != null) {
            LOG.debug("[componentExpressionExecutor] component[{}] applicability rule[{}] evaluated to {}", new Object[]{
                    configuration.getReferenceName(), configuration.getComponentAppliedRule().getConvertedConditionExpression(), val});
        }
    }
}
