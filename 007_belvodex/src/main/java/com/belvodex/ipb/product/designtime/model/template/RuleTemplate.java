/*
 * A rule template built on Template, carrying a rule name, condition, assertion and default-value
 * expressions, an error message, category, flags, a global effective date, and events, actions and
 * tags. Scalar members have both getters and setters. Events, actions and tags have only getters.
 */
package com.belvodex.ipb.product.designtime.model.template;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.designtime.model.BusinessRuleTag;
import com.belvodex.ipb.product.designtime.model.EventInfo;
import com.belvodex.ipb.product.designtime.model.ProcessApplied;

import java.util.Collection;
import java.util.Date;
import java.util.List;

@CanInvoke
public interface RuleTemplate extends Template {

    /**
     * An interface constant, so implicitly public static final; the value contains two
     * placeholders, one for attribute and one for templateName.
     */
    String DEFAULT_RULE_NAME = "${attribute}-${templateName}";

    String getRuleName();

    /**
     * Read-only here; no setter for the applied attributes is declared.
     */
    Collection<String> getAppliedToAttributes();

    String getRuleDescription();

    String getConditionExpression();

    String getAssertionExpression();

    String getDefaultValueExpression();


    String getOverrideAuthorityLevel();

    /**
     * A Boolean that may be null, unlike the primitive boolean flags below it.
     */
    Boolean getDefaultValueOverridesInd();

    String getErrorMessage();

    String getCategory();

    boolean getGlobalRuleInd();

    boolean getFieldHidden();

    boolean getFieldRequired();

    boolean getFieldDisabled();

    boolean getWarningInd();

    Date getGlobalEffective();

    /**
     * With a wildcard element type, callers cannot add elements through this list other than null.
     */
    List<? extends EventInfo> getEvents();

    List<? extends ProcessApplied> getActions();

    List<? extends BusinessRuleTag> getTags();

    /**
     * Nullable Boolean, paired with setPackageGenerated.
     */
    Boolean getPackageGenerated();

    void setRuleName(String ruleName);

    /**
     * The parameter named label sets the rule description.
     */
    void setRuleDescription(String label);

    void setConditionExpression(String conditionExpression);

    void setAssertionExpression(String assertionExpression);

    void setDefaultValueExpression(String defaultValueExpression);


    /**
     * The parameter is named ruleOverrideKey but sets the override authority level.
     */
    void setOverrideAuthorityLevel(String ruleOverrideKey);

    void setDefaultValueOverridesInd(Boolean defaultValueOverridesInd);

    void setErrorMessage(String errorMessage);

    void setCategory(String category);

    void setGlobalRuleInd(boolean globalRuleInd);

    void setFieldHidden(boolean fieldHidden);

    void setFieldRequired(boolean fieldRequired);

    void setFieldDisabled(boolean fieldDisabled);

    void setWarningInd(boolean warningInd);

    void setGlobalEffective(Date globalEffective);

    void setPackageGenerated(Boolean packageGenerated);

}
