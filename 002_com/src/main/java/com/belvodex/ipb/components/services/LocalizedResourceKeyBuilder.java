/*
 * Declares a builder of localized resource key strings. It has string type constants, builders
 * that turn component, attribute, rule, action, tab, product or button names into keys, and
 * predicates that classify an existing key. The generic createLocalizedResourceKey takes a type
 * string, a component identifier, a root entity type and a suffix, while the specific builders
 * take names alone. The predicates receive nothing but the key string.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.RootEntityType;

@Internal
public interface LocalizedResourceKeyBuilder {

    /**
     * The twenty-three constants here are distinct string literals, implicitly public, static and
     * final as interface fields. Some are prefixes of others: compOptQuest starts both
     * compOptQuestTooltip and compOptQuestRequired, so if keys are ever told apart by prefix, a
     * tooltip or required key also matches the plain compOptQuest type.
     */
    public static final String COMP_OPT_QUEST_REQUIRED = "compOptQuestRequired";
    public static final String STATIC_TEXT = "staticText";
    public static final String LOOKUP_RANGE_ERR_MSG_TYPE = "lookupRangeErrMsg";

    public static final String ACTION_DISPLAY_VALUE_TYPE = "actionDisplayValue";
    public static final String BUS_RULE_ASSERT_ERR_MSG_TYPE = "busRuleAssertErrMsg";
    public static final String BUS_RULE_MANDATORY_ERR_MSG_TYPE = "busRuleMandatoryErrMsg";

    public static final String CONSTRAINT_MANDATORY_ERR_MSG_TYPE = "constraintMandatoryErrMsg";
    public static final String CONSTRAINT_STRINGLENGTH_ERR_MSG_TYPE = "constraintStringLength";
    public static final String CONSTRAINT_REGEXP_ERR_MSG_TYPE = "constraintRegexpErrMsg";

    public static final String COMP_ATTR_HELP_TXT_TYPE = "compAttrHelpTxt";
    public static final String COMP_ATTR_LABEL_TYPE = "compAttrLabel";
    public static final String COMP_LABEL_TYPE = "compLabel";
    public static final String COMP_OPT_QUEST_TYPE = "compOptQuest";
    public static final String COMP_OPT_QUEST_TOOLTIP = "compOptQuestTooltip";
    public static final String COMP_INST_LIST_COLUMN_LABEL_TYPE = "compInstListColumnLabel";
    public static final String COMP_INST_LIST_LABEL = "compInstListLabel";
    public static final String BOOL_FALSE_TYPE = "boolFalse";
    public static final String BOOL_TRUE_TYPE = "boolTrue";
    public static final String MESSAGE_TYPE = "message";

    public static final String TAB_LABEL_TYPE = "tabLabel";
    public static final String SYSTEM_LABEL_TYPE = "systemLabel";
    public static final String BUTTON_LABEL_TYPE = "buttonLabel";
    public static final String PRODUCT_NAME_TYPE = "productName";

    /**
     * Returns a boxed Boolean while the other predicates return boolean. The type therefore admits
     * null, and unboxing a null result into a boolean would throw a NullPointerException.
     */
    public Boolean isKeyForValidationMsgResource(String key);

    public boolean isKeyForActionLabel(String key);

    public boolean isKeyForSystemLabel(String key);

    public boolean isKeyForInstancesListLabel(String key);

    public String getSystemLabelKey(String key);

    public String getActionDisplayValueKey(String actionName);

    /**
     * The int index is a separate argument from the rule name, so two calls with the same rule
     * name and different indices are different requests. The mandatory variant below takes the
     * same pair.
     */
    public String getBusRuleAssertErrMsgKey(String ruleName, int index);

    public String getBusRuleMandatoryErrMsgKey(String ruleName, int index);

    public String getConstraintMandatoryErrMsgKey(String componentName, String attributeName);

    public String getConstraintRegexpErrMsgKey(String componentName, String attributeName);

    public String getConstraintStringLengthErrMsgKey(String componentName, String attributeName);

    public String getLookupRangeErrMsgKey(String componentName, String attributeName);

    public String getCompAttrHelpTxtKey(String componentName, String attributeName);

    public String getCompAttrLabelKey(String componentName, String attributeName);

    public String getCompLabelKey(String componentName);

    public String getCompOptQuestKey(String componentName);

    public String getCompInstancesListColumnLabelKey(String componentName, String attributeName);

    public String getCompInstancesListLabelKey(String componentName);

    public String getBoolFalseKey();

    public String getBoolTrueKey();

    public String getTabLabelKey(String componentName, String tabName);

    public String getProductNameKey(String productName);

    public String getButtonLabelKey(String actionName, String buttonName);

    public boolean isKeyForButtonLabel(String key);

    public boolean isKeyForRadioButtonLabel(String key);

    public String getCompOptQuestTooltipKey(String componentName);

    public String getStaticTextKey(String componentName, String elementName, String defaultValue);

    public String getCompOptQuestRequiredKey(String componentName);

    /**
     * The resourceType parameter is a String, the same type as the constants above. This is the
     * one method here whose arguments include a RootEntityType.
     */
    public String createLocalizedResourceKey(String resourceType, String componentIdentifier, RootEntityType entityType,
            String suffix);
}
