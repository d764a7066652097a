package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Defines business rule type.
 * <p>
 * Possible values are:
 * <ol>
 * <li><strong>BaseRule</strong> - base business rule which can be used by all versions of RootEntityType for which it was configured in context;
 * <li><strong>RuleExtension</strong> - can extend the base rule by adding new action for that rule;
 * <li><strong>GroupSpecificRule</strong> - rule which is visible only for particular marker types
 * </ol>
 *
 * @see RootEntityType
 */
@CanInvoke
public enum BusinessRuleType {

    /**
     * Declaration order fixes ordinal() and the order returned by values(). Reordering changes
     * both.
     */
    BaseRule,

    RuleExtension,

    GroupSpecificRule
}
