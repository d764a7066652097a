/*
 * Declares checks on a BusinessRule, each answering with a ResultStatus: validate takes the whole
 * rule with its RuleSet and EntityConfiguration, while the other methods each check one field or
 * value.
 */
package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.RuleSet;

@Internal
public interface BusinessRuleFieldValidator {
    ResultStatus validate(BusinessRule rule, RuleSet version, EntityConfiguration entityConfiguration);

    /**
     * Gets the current name alongside the new one and the RuleSet, so a check can compare the two
     * names within that set.
     */
    ResultStatus validateName(String newName, String currentName, RuleSet version);

    /**
     * Checks an expression given as a string, tied to a parent BusinessRuleReference rather than
     * to a BusinessRule.
     */
    ResultStatus validateExpression(String ruleExpression, BusinessRuleReference parent, EntityConfiguration entityConfiguration);

    ResultStatus validateAppliedToEvents(BusinessRule rule, EntityConfiguration entityConfiguration);

    ResultStatus validateAppliedTo(BusinessRuleReference parent, EntityConfiguration entityConfiguration);

    ResultStatus validateDefaultValueOverridesInd(Boolean value, BusinessRule rule, EntityConfiguration entityConfiguration);

    ResultStatus validateErrorMessage(String value, BusinessRule rule, EntityConfiguration entityConfiguration);
}
