/*
 * Enumerates the three rule kinds that BusinessRule.getBusinessRuleType returns.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum BusinessRuleType {
	BaseRule, RuleExtension, GroupSpecificRule
}
