package com.belvodex.ipb.components.expression;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtensionGroup;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.RuleSet;

import java.util.Collection;
import java.util.Map;

/**
 * Using business rule expression templater allows to provide templates for any business rule expressions, that including user-supplied expressions.
 * In this case expression templates for user-supplied expressions will be saved into rule. In order to be sure, that changing user expressions will be
 * applied to the rule, all expressions will be processed directly before execute rules.
 * Of course rules and entity will have real expressions until any context or entity change occur.
 *
 */
@Internal
public interface ModelExpressionReplacer {

    /**
     * Replace expression placeholders with real expressions from references for one rule. Only rules of the component under configuration will be
     * replaced
     * <b>Note that rule type must be equals to current configureComponentEntity type (CDM, Root entity, Persistent Entity)</b>
     */
    <T extends BusinessRule> T replaceInRule(T rule);

    /**
     * Replace expression placeholders with real expressions for list of the rules.
     * <b>Note that all rules type must be equals to current configureComponentEntity type (CDM, Root entity, Persistent Entity</b>
     */
    void replaceInRules(Collection<? extends BusinessRule> rules);

    /**
     * Replace expression placeholders with real expressions for a list of business rules in the ruleSet.
     * <b>Note that all rules type must be equals to current configureComponentEntity type (CDM, Root entity, Persistent Entity)</b>
     */
    void replaceInRuleSet(RuleSet ruleSet);

    /**
     * Replaces expression placeholders with real expressions for a list of business rules in the ruleSets.
     * <b>Note that all rules type must be equals to current configureComponentEntity type (CDM, Root entity, Persistent Entity)</b>
     */
    void replaceInRuleSets(Collection<? extends RuleSet> ruleSets);

    /**
     * Replaces expression placeholders with real expressions for list of extension groups that related to ruleSet, for which
     * ReferenceReplaceVisitor is initiated.
     * <b>Note that extension groups will not contain rules</b>
     */
    void replaceInGroups(Map<String, ? extends BusinessRuleExtensionGroup> groups);

    /**
     * Replace expression placeholders with real expressions for list of the rules for all ruleSets in the Entity Configuration.
     * <b>Note that if productConfiguration == PersistentProductConfiguration, replacing should be done even for productConfiguration children </b>
     * E.g. only for PROPOSAL and QUOTE productConfiguration, PayableItems must be replaced, but not for RATING
     */
    void replaceInEntityConfiguration(EntityConfiguration entityConfiguration);

}
