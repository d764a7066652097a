/*
 * Holds string message codes as public constants, grouped by prefix. Two codes use pfp, one uses
 * pfcui and all others use pfc with a five-digit number. Because they are compile-time constants,
 * Java inlines their values into the classes that reference them, so changing a value requires
 * recompiling those callers as well. Each constant has a distinct string value, and lookups must
 * compare the whole string, prefix included.
 */
package com.belvodex.ipb.product.command;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class ProductMessageCodes {

    /**
     * The pfp codes do not clash with pfc codes that share the same digits. For example, pfp00023
     * here and INVALID_RULE_AND_EXTENSION's pfc00023 are different strings.
     */
    public static final String VALIDATE_UNIVERSAL_PORT_PERSISTENCY_CODE = "pfp00023";
	public static final String VALIDATE_DEPRECATED_COMPONENT_CODE = "pfp00028";
	public static final String LOOKUP_BIDING_INVALID_SYNTAX_CODE = "pfc00001";
    public static final String LOOKUP_BINDING_INVALID_COMP_CODE = "pfc00002";
	public static final String LOOKUP_BINDING_INVALID_ATTR_CODE = "pfc00003";
	public static final String BUSINESS_RULE_NAME_NOT_EMPTY_ERROR_CODE = "pfc00004";
	public static final String BUSINESS_RULE_NOT_UNIQUE_ERROR_CODE = "pfc00005";
	/**
	 * The _VERBOSE variants have codes separate from their plain counterparts further down.
	 * pfc00006 pairs with pfc00055, pfc00007 with pfc00056, and pfc00011 with pfc00054.
	 */
	public static final String INVALID_COMPONENT_REFERENCED_ERROR_CODE_VERBOSE = "pfc00006";
	public static final String INVALID_ATTRIBUTE_REFERENCED_ERROR_CODE_VERBOSE = "pfc00007";
	public static final String INVALID_CHILD_COMPONENT_REFERENCED_ERROR_CODE = "pfc00008";
	public static final String INVALID_COMP_REF_WRONG_MAX_INSTANCES_ERROR_CODE = "pfc00009";
	public static final String INVALID_COMP_REF_NOT_FOUND_ERROR_CODE = "pfc00010";
	public static final String INVALID_EXPRESSION_SYNTAX_CODE_VERBOSE = "pfc00011";
	public static final String BUSINESS_RULE_NAME_WITH_SPACE = "pfc00012";
	public static final String BUSINESS_RULE_ERROR_MESSAGE_EMPTY = "pfc00013";
	public static final String COMPONENT_EXPRESSION_REFERENCES_CHILDREN = "pfc00014";
	public static final String BUSINESS_RULE_APPLIED_TO_UNSPECIFIED = "pfc00015";
	public static final String BUSINESS_RULE_NAME_TOO_LONG = "pfc00016";
	public static final String INVALID_BOOLEAN_LOOKUP = "pfc00017";
	public static final String NONACTIVATIED_RULESET_NOTEXISTS_ERROR_CODE = "pfc00018";
	public static final String BUSINESS_RULE_CANNOT_OVERRIDE = "pfc00019";
	public static final String INVALID_WORKSPACE = "pfc00020";
	public static final String ENTRY_POINT_NOT_FOUND = "pfc00021";
	public static final String INVALID_ACTIONS_COUNT_FOR_CONFIG = "pfc00022";
	public static final String INVALID_RULE_AND_EXTENSION = "pfc00023";
	public static final String INVALID_RULE_EXTENSION_NAME = "pfc00024";
	public static final String RULE_EXTENSION_WITHOUT_PROVIDER = "pfc00025";
	public static final String BOOLEAN_CHECKBOX_WITHOUT_OVERRIDE_DEFAULT_VALUE_IND = "pfc00026";
	public static final String INVALID_SYNTAX_IN_BUSINESSRULE_ERROR_MSG = "pfc00028";
	public static final String PROHIBITED_MANAGER_TO_MANAGED_CONNECTION = "pfc00029";
	public static final String COMPONENT_NOT_FOUND = "pfc00030";
	public static final String COMPONENT_EXPRESSION_REFERENCES_SELF = "pfc00031";
	public static final String PROHIBITED_RULE_EVENT = "pfc00032";

	/**
	 * Codes from here on continue the pfc numbering in ascending order, so a new pfc code should
	 * take a number that no constant already uses.
	 */
	public static final String WORKSPACE_ACTION_IS_NOT_IN_PRODUCT = "pfc00037";
	public static final String MERGE_OF_EXTENSION = "pfc00038";
	public static final String MERGE_OF_GROUP_SPECIFIC = "pfc00039";
	public static final String UNEXPECTED_ACTIVE_RULESET_PRESENT = "pfc00040";
	public static final String VIEW_MODEL_TYPE_ERROR = "pfc00041";
	public static final String COMPONENT_PROPERTY_REQUIRED = "pfc00042";
	public static final String PRODUCT_LOCKED = "pfc00044";
	public static final String PRODUCT_NO_EXPORT_PATH = "pfc00045";
	public static final String PRODUCT_ALREADY_EXISTS = "pfc00046";
	public static final String CANNOT_DELETE_PRODUCT_REFERENCES = "pfc00047";
	public static final String ENTER_COMPONENT_REFERENCE_NAME = "pfc00048";
	public static final String COMPONENT_IS_ALREADY_ASSIGNED = "pfc00049";
	public static final String COMPONENT_BY_REFERENCE_NOT_FOUND = "pfc00050";
	public static final String NAME_MUST_BE_UNIQUE = "pfc00051";
	public static final String LOOKUP_TEMPLATE_MISMATCH = "pfc00052";
	public static final String LOOKUP_DOES_NOT_EXIST = "pfc00053";

	/**
	 * These plain variants of the expression, component and attribute reference errors sit apart
	 * from the _VERBOSE codes above. Callers choose one code or the other, and both remain valid.
	 */
	public static final String INVALID_EXPRESSION_SYNTAX_CODE = "pfc00054";
	public static final String INVALID_COMPONENT_REFERENCED_ERROR_CODE = "pfc00055";
	public static final String INVALID_ATTRIBUTE_REFERENCED_ERROR_CODE = "pfc00056";
	public static final String INVALID_EXPRESSION = "pfc00057";
	public static final String CANNOT_CREATE_BLS_TEMP_DIRECTORY = "pfc00058";
	public static final String CANNOT_CREATE_DEBUG_ZIP = "pfc00059";
	public static final String EXPORT_FAILED = "pfc00060";
	public static final String ROOT_COMPONENT_HAS_STATE_HOLDER = "pfc00062";
	public static final String MISSING_STATE_HOLDER = "pfc00063";
	public static final String STATE_HOLDER_MUST_BE_SIBLING = "pfc00064";
	public static final String MISSING_STATE_HOLDER_ATTRIBUTE =  "pfc00065";
	/**
	 * This is the only code with the pfcui prefix. Although pfcui054 shares digits with pfc00054,
	 * the two strings differ and do not collide.
	 */
	public static final String BUSINESS_RULE_APPLIED_TO_PROCESSES_UNSPECIFIED = "pfcui054";

}
