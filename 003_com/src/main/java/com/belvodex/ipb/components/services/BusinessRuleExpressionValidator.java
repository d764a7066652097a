/*
 * Declares checks that report rule expression problems as ResultStatus values, each judged against
 * an entity configuration. Overloads add a flag, a description or a configuration name that
 * changes the context of the check.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

@Internal
public interface BusinessRuleExpressionValidator {

	public ResultStatus isExpressionValid(final String expr, final EntityConfiguration entity,
		final BusinessRuleReference activation);

	/**
	 * This overload adds a flag that separates checking while a rule executes from the checks made
	 * at design time.
	 */
	public ResultStatus isExpressionValid(final String expr, final EntityConfiguration entity,
		final BusinessRuleReference activation, final boolean onRuleExecution);

	public ResultStatus validateExpressionSyntax(final String expression, final EntityConfiguration entity);

	/**
	 * The isForAttribute flag selects syntax checking for an attribute in place of the general
	 * form.
	 */
	public ResultStatus validateExpressionSyntax(final String expression, final EntityConfiguration entity,
		final boolean isForAttribute);

	public ResultStatus validateApplicabilityExpression(final String expression, final EntityConfiguration entity,
		final String description);

	public ResultStatus validateExpression(final String applicabilityExpression, final EntityConfiguration entity,
		final String configName);

	public ResultStatus validateTabVisibilityExpression(final String expression, final EntityConfiguration entity);
}
