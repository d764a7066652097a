package com.belvodex.ipb.components.engine;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DecisionTable;
import com.belvodex.ipb.components.domain.DimensionConfiguration;
import com.belvodex.ipb.components.domain.PackageConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.mvel2.MVEL;
import org.springframework.util.StringUtils;

/**
 * Package rules of a product. The selected package is the one whose code the entity
 * configuration's package code expression gives over the evaluation context; its dimensions hold
 * the rule tables (ValueRange, DefaultValue, Mandatory ...), which are run over that context.
 */
@Internal
public class PackageServiceImpl implements PackageService {

	private DecisionEngine decisionEngine;

	@Override
	public boolean hasRule(String ruleName, PackageEvaluationContext packageEvaluationContext) {
		return !eval(ruleName, packageEvaluationContext).getEntries().isEmpty();
	}

	/**
	 * A dimension uuid, when given, must belong to the selected package.
	 */
	@Override
	public boolean isSelected(String pkgName, String optionPath, PackageEvaluationContext packageEvaluationContext) {
		PackageConfiguration selected = findSelectedPackage(packageEvaluationContext);
		if (selected == null || !selected.getPackageCd().equals(pkgName)) {
			return false;
		}
		if (optionPath == null) {
			return true;
		}
		for (DimensionConfiguration dimension : selected.getDimensions()) {
			if (optionPath.equals(dimension.getUuid())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The entries of every table of the selected package with the rule's code; empty when no
	 * package is selected.
	 */
	@Override
	public DecisionEvaluationResult eval(String rule, PackageEvaluationContext packageEvaluationContext) {
		DecisionEvaluationResult result = DecisionEvaluationResult.empty();
		PackageConfiguration selected = findSelectedPackage(packageEvaluationContext);
		if (selected != null) {
			for (DimensionConfiguration dimension : selected.getDimensions()) {
				for (DecisionTable table : dimension.getTables()) {
					if (rule.equals(table.getTableCd())) {
						result.getEntries().addAll(decisionEngine.eval(table, packageEvaluationContext.getContext()).getEntries());
					}
				}
			}
		}
		return result;
	}

	/**
	 * The packages already effective on the context's date (all of them without a date).
	 */
	@Override
	public Collection<PackageConfiguration> getAvailablePackages(PackageEvaluationContext packageEvaluationContext) {
		List<PackageConfiguration> available = new ArrayList<PackageConfiguration>();
		for (PackageConfiguration pkg : packageEvaluationContext.getEntityConfiguration().getPackageConfigurations()) {
			if (pkg.getEffectiveDate() == null || packageEvaluationContext.getEffectiveDate() == null
					|| !pkg.getEffectiveDate().after(packageEvaluationContext.getEffectiveDate())) {
				available.add(pkg);
			}
		}
		return available;
	}

	private PackageConfiguration findSelectedPackage(PackageEvaluationContext context) {
		String expression = context.getEntityConfiguration().getPackageDefinition().getPackageCdExpression();
		if (!StringUtils.hasText(expression)) {
			return null;
		}
		Object packageCd = MVEL.eval(expression, context.getContext());
		for (PackageConfiguration pkg : context.getEntityConfiguration().getPackageConfigurations()) {
			if (pkg.getPackageCd().equals(packageCd)) {
				return pkg;
			}
		}
		return null;
	}

	public void setDecisionEngine(DecisionEngine decisionEngine) {
		this.decisionEngine = decisionEngine;
	}
}
