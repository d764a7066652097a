/*
 * Declares checks on an entity configuration, its workspaces, its entry point and its rules, each
 * reporting through a ResultStatus. Several checks come in pairs: one form takes only the subject,
 * and the other also takes an existing ResultStatus, so results from several checks can build up
 * in one status.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtension;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.RuleSet;

import java.util.HashSet;
import java.util.List;

@Internal
public interface DeploymentValidationService {

	public ResultStatus validateEntityConfiguration(final EntityConfiguration entity);

	public ResultStatus validateWorkspaces(final EntityConfiguration entity);

	public ResultStatus validateWorkspaces(final ResultStatus result, final EntityConfiguration e);

	/**
	 * The flag is a boxed Boolean, so null is possible input here.
	 */
	public ResultStatus validateEntryPoint(final Boolean isEntryPoint);

	public ResultStatus validateEntryPoint(final ResultStatus result, final Boolean isEntryPoint);

	public ResultStatus validateBusinessRule(final BusinessRule businessRule, BusinessRule ruleToRemove, final EntityConfiguration entityConfig);

	void validateDefaultValueConstraints(final ComponentConfiguration componentConfiguration, final ResultStatus resultStatus);

	/**
	 * Same check as the three-argument form, with the rule set named explicitly.
	 */
	public ResultStatus validateBusinessRule(final BusinessRule businessRule, BusinessRule ruleToRemove, final EntityConfiguration entityConfig, final RuleSet ruleSet);

	/**
	 * Checks a rule extension against the entity configuration and rule set, with a second
	 * extension passed separately from the one under check.
	 */
	public ResultStatus validateBusinessRuleExtension(final BusinessRuleExtension ruleExtension, final BusinessRuleExtension ruleExtensionToRemove,
		final EntityConfiguration entityConfig, RuleSet ruleSet);

	/**
	 * Checks a global rule in the context of the entity before that rule is deleted.
	 */
	public ResultStatus validateGlobalBusinessRuleBeforeDelete(BusinessRule rule, EntityConfiguration entityConfig);

	public ResultStatus validateBusinessRules(final List<? extends RuleSet> ruleSets, final EntityConfiguration entityConfig);

	/**
	 * Reports into the given ResultStatus. The tab and provider name sets are supplied by the
	 * caller and are declared as the concrete HashSet type.
	 */
	public void validateRuleForProvider(final EntityConfiguration entityConfig, BusinessRule rule, ResultStatus result,
		HashSet<String> tabs, HashSet<String> providers);

}
