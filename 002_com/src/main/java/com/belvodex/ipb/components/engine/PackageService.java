/*
 * Declares package queries over a PackageEvaluationContext: whether a named rule exists, whether
 * an option path of a package is selected, evaluating a rule into a DecisionEvaluationResult, and
 * listing the available package configurations.
 */
package com.belvodex.ipb.components.engine;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.PackageConfiguration;

import java.util.Collection;

@Internal
public interface PackageService {
	boolean hasRule(String ruleName, PackageEvaluationContext packageEvaluationContext);
	boolean isSelected(String pkgName, String optionPath, PackageEvaluationContext packageEvaluationContext);
	DecisionEvaluationResult eval(String rule, PackageEvaluationContext packageEvaluationContext);
    Collection<PackageConfiguration> getAvailablePackages(PackageEvaluationContext packageEvaluationContext);
}
