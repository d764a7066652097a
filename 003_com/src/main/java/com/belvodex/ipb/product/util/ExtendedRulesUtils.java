/*
 * Merges a base rule list with extended rules. Each base rule is kept as it is, replaced by an
 * extension whose original rule has the same UUID, or dropped when that extension deactivates the
 * original. A dropped rule's applied-to component reference name is added to the caller's set.
 * Extended rules that are not extensions are appended after the base-derived rules.
 */
package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtension;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@Internal
public class ExtendedRulesUtils {

	public static List<BusinessRule> mergeRules(List<? extends BusinessRule> baseRules, List<? extends BusinessRule> extendedRules,
			Set<String> componentsWithDisabledExtensions) {
		List<BusinessRule> mergedRules = new ArrayList<BusinessRule>(baseRules.size());
		for (BusinessRule baseRule : baseRules) {
			// When several extensions point at the same base rule, the first one in list order
			// wins.
			BusinessRule replacement = findReplacingRule(baseRule, extendedRules);
			if (replacement != null) {
				if (ruleExtensionIsDisabled(replacement)) {
					// The caller's set is changed here, so it must be modifiable.
					componentsWithDisabledExtensions.add(baseRule.getAppliedTo().getComponentReferenceName());
				} else {
					mergedRules.add(replacement);
				}
			} else {
				mergedRules.add(baseRule);
			}
		}
		// Extensions whose original rule matches no base rule never reach the result.
		addRegularRules(extendedRules, mergedRules);
		return mergedRules;
	}

	private static BusinessRule findReplacingRule(BusinessRule baseRule, List<? extends BusinessRule> extendedRules) {
		for (BusinessRule rule : extendedRules) {
			if (rule instanceof BusinessRuleExtension) {
				BusinessRuleExtension extension = (BusinessRuleExtension) rule;
				if (baseRule != null && extension.getOriginalRule().getUuid().equals(baseRule.getUuid())) {
					return extension;
				}
			}
		}
		return null;
	}
	
	private static void addRegularRules(List<? extends BusinessRule> extendedRules, List<BusinessRule> mergedRules) {
		for (BusinessRule businessRule : extendedRules) {
            if (!(businessRule instanceof BusinessRuleExtension)) {
                mergedRules.add(businessRule);
            }
        }
	}

	private static boolean ruleExtensionIsDisabled(BusinessRule replacement) {
		if (replacement instanceof BusinessRuleExtension) {
			BusinessRuleExtension ext = (BusinessRuleExtension) replacement;
			// Comparing against Boolean.TRUE treats a null flag as not deactivated.
			if (Boolean.TRUE.equals(ext.getDeactivateOriginal())) {
				return true;
			}
		}
		return false;
	}
}
