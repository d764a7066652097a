/*
 * Checks the expressions of a component configuration or of a workspace configuration, taking a
 * ResultStatus and returning one.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;

@Internal
public interface ExpressionValidator {

	/**
	 * The flag decides whether expression syntax is also checked.
	 */
	public ResultStatus validate(ComponentConfiguration ccfg, ResultStatus result, boolean validateExpressionSyntax);

	public ResultStatus validate(WorkspaceConfiguration workspaceCfg, ResultStatus result);

}
