/*
 * Declares operations that read the rules bound to one attribute and that remove rules from rule
 * sets. Rules can be selected by component, by attribute, by predicate or one rule at a time.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.RuleSet;
import com.google.common.base.Predicate;

import java.util.Collection;
import java.util.Set;

@Internal
public interface BusinessRuleManager {

	Set<? extends BusinessRule>getAttributeRules(final EntityConfiguration entity, final ComponentConfiguration component, final AttributeConfiguration attribute);

	void removeRule(Collection<? extends RuleSet> ruleSets, Collection<? extends ComponentConfiguration> components);

	void removeRule(EntityConfiguration entity, ComponentConfiguration component, AttributeConfiguration attribute);

	/**
	 * Removes rules by a Guava predicate. The contravariant bound accepts a predicate over
	 * BusinessRule or any of its supertypes.
	 */
	void removeRule(Collection<? extends RuleSet> ruleSets, Predicate<? super BusinessRule> predicates);

	/**
	 * Only this removal overload returns a result, a collection of BusinessRule or a subtype.
	 */
	Collection<? extends BusinessRule> removeRule(RuleSet ruleSet, final BusinessRule rule);

}
