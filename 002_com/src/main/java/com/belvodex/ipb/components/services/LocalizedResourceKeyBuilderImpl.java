/*
 * Builds and recognizes the string keys under which localized texts are looked up. Every builder
 * passes its type constant and identifying names to one shared Guava joiner. The recognizers test
 * whether a key begins with a given type followed by the same separator, so a key made by a
 * builder is recognized by the matching test. The two boolean keys are the bare type with no names
 * and are matched by whole-key equality instead.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.google.common.base.Joiner;

import org.apache.commons.lang3.StringUtils;

/**
 * Keys of localized product resources: the resource type, then the names that identify the
 * resource, joined by "*", e.g. "compAttrLabel*driver*firstName".
 */
@Internal
public class LocalizedResourceKeyBuilderImpl implements LocalizedResourceKeyBuilder {

    private static final String SEPARATOR = "*";
    /**
     * Null parts become empty segments instead of the text "null": a null component name with
     * attribute "x" yields the type followed by "**x".
     */
    private static final Joiner JOINER = Joiner.on(SEPARATOR).useForNull("");

    private static String key(Object... parts) {
        return JOINER.join(parts);
    }

    /**
     * Requiring the separator after the type keeps a type from matching a longer type that merely
     * starts with the same letters. A null key never has any type.
     */
    private static boolean hasType(String key, String type) {
        return key != null && key.startsWith(type + SEPARATOR);
    }

    @Override
    public Boolean isKeyForValidationMsgResource(String key) {
        // True when the key belongs to any of the six validation message types: the two business
        // rule messages, the three constraint messages, or the lookup range message.
        return hasType(key, BUS_RULE_ASSERT_ERR_MSG_TYPE) || hasType(key, BUS_RULE_MANDATORY_ERR_MSG_TYPE)
                || hasType(key, CONSTRAINT_MANDATORY_ERR_MSG_TYPE) || hasType(key, CONSTRAINT_REGEXP_ERR_MSG_TYPE)
                || hasType(key, CONSTRAINT_STRINGLENGTH_ERR_MSG_TYPE) || hasType(key, LOOKUP_RANGE_ERR_MSG_TYPE);
    }

    @Override
    public boolean isKeyForActionLabel(String key) {
        return hasType(key, ACTION_DISPLAY_VALUE_TYPE);
    }

    @Override
    public boolean isKeyForSystemLabel(String key) {
        return hasType(key, SYSTEM_LABEL_TYPE);
    }

    @Override
    public boolean isKeyForInstancesListLabel(String key) {
        return hasType(key, COMP_INST_LIST_LABEL);
    }

    @Override
    public String getSystemLabelKey(String key) {
        return key(SYSTEM_LABEL_TYPE, key);
    }

    @Override
    public String getActionDisplayValueKey(String actionName) {
        return key(ACTION_DISPLAY_VALUE_TYPE, actionName);
    }

    @Override
    public String getBusRuleAssertErrMsgKey(String ruleName, int index) {
        // The index is joined as its decimal text, so rule "r" with index 2 yields the type
        // followed by "*r*2", and each index of one rule gets its own key.
        return key(BUS_RULE_ASSERT_ERR_MSG_TYPE, ruleName, index);
    }

    @Override
    public String getBusRuleMandatoryErrMsgKey(String ruleName, int index) {
        return key(BUS_RULE_MANDATORY_ERR_MSG_TYPE, ruleName, index);
    }

    @Override
    public String getConstraintMandatoryErrMsgKey(String componentName, String attributeName) {
        return key(CONSTRAINT_MANDATORY_ERR_MSG_TYPE, componentName, attributeName);
    }

    @Override
    public String getConstraintRegexpErrMsgKey(String componentName, String attributeName) {
        return key(CONSTRAINT_REGEXP_ERR_MSG_TYPE, componentName, attributeName);
    }

    @Override
    public String getConstraintStringLengthErrMsgKey(String componentName, String attributeName) {
        return key(CONSTRAINT_STRINGLENGTH_ERR_MSG_TYPE, componentName, attributeName);
    }

    @Override
    public String getLookupRangeErrMsgKey(String componentName, String attributeName) {
        return key(LOOKUP_RANGE_ERR_MSG_TYPE, componentName, attributeName);
    }

    @Override
    public String getCompAttrHelpTxtKey(String componentName, String attributeName) {
        return key(COMP_ATTR_HELP_TXT_TYPE, componentName, attributeName);
    }

    @Override
    public String getCompAttrLabelKey(String componentName, String attributeName) {
        return key(COMP_ATTR_LABEL_TYPE, componentName, attributeName);
    }

    @Override
    public String getCompLabelKey(String componentName) {
        return key(COMP_LABEL_TYPE, componentName);
    }

    @Override
    public String getCompOptQuestKey(String componentName) {
        return key(COMP_OPT_QUEST_TYPE, componentName);
    }

    @Override
    public String getCompInstancesListColumnLabelKey(String componentName, String attributeName) {
        return key(COMP_INST_LIST_COLUMN_LABEL_TYPE, componentName, attributeName);
    }

    @Override
    public String getCompInstancesListLabelKey(String componentName) {
        return key(COMP_INST_LIST_LABEL, componentName);
    }

    @Override
    public String getBoolFalseKey() {
        // Returned bare, with no separator, which is why the radio button test compares whole keys
        // instead of calling hasType.
        return BOOL_FALSE_TYPE;
    }

    @Override
    public String getBoolTrueKey() {
        return BOOL_TRUE_TYPE;
    }

    @Override
    public String getTabLabelKey(String componentName, String tabName) {
        return key(TAB_LABEL_TYPE, componentName, tabName);
    }

    @Override
    public String getProductNameKey(String productName) {
        return key(PRODUCT_NAME_TYPE, productName);
    }

    @Override
    public String getButtonLabelKey(String actionName, String buttonName) {
        // The action name comes before the button name, so all buttons of one action share one key
        // prefix.
        return key(BUTTON_LABEL_TYPE, actionName, buttonName);
    }

    @Override
    public boolean isKeyForButtonLabel(String key) {
        return hasType(key, BUTTON_LABEL_TYPE);
    }

    /**
     * Radio buttons show the yes and no labels.
     */
    @Override
    public boolean isKeyForRadioButtonLabel(String key) {
        // A key with anything after a boolean type does not count here.
        return BOOL_TRUE_TYPE.equals(key) || BOOL_FALSE_TYPE.equals(key);
    }

    @Override
    public String getCompOptQuestTooltipKey(String componentName) {
        return key(COMP_OPT_QUEST_TOOLTIP, componentName);
    }

    /**
     * A blank element name is replaced by the default value.
     */
    @Override
    public String getStaticTextKey(String componentName, String elementName, String defaultValue) {
        // If the default is null as well, the last segment is empty, giving the type, the
        // component name and a trailing separator.
        return key(STATIC_TEXT, componentName, StringUtils.isBlank(elementName) ? defaultValue : elementName);
    }

    @Override
    public String getCompOptQuestRequiredKey(String componentName) {
        return key(COMP_OPT_QUEST_REQUIRED, componentName);
    }

    @Override
    public String createLocalizedResourceKey(String resourceType, String componentIdentifier, RootEntityType entityType, String suffix) {
        // The entity type is joined through its toString, and a null entity type or suffix leaves
        // an empty segment, so the joiner always places exactly three separators.
        return key(resourceType, componentIdentifier, entityType, suffix);
    }
}
