/*
 * String constants identifying conditions met while turning products into XML and back, each "XML"
 * followed by three digits. Callers refer to the constant rather than a literal, so the code text
 * lives in one place.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * This class presents all message codes that needs to be localized while serializing products to xml.
 */
@Internal
public class ComponentXmlSerializationMessageCodes {

    /**
     * Every value must stay unique, since two constants sharing a string could not be told apart
     * by whatever resolves the code.
     */
    public static final String NO_ROOT_COMPONENT_EXISTS = "XML001";
    public static final String ERROR_EVALUATING_ATTRIBUTE = "XML002";
    public static final String COMPONENT_NOT_FOUND = "XML003";
    public static final String NO_PRODUCT_NAME_ATTR_SPECIFIED = "XML004";
    /**
     * Missing version (XML005) and incorrect version (XML006) get separate codes, so each case can
     * be reported on its own.
     */
    public static final String NO_PRODUCT_VERSION_ATTR_SPECIFIED = "XML005";
    public static final String PRODUCT_VERSION_ATTR_INCORRECT = "XML006";
    public static final String PRODUCT_NOT_FOUND = "XML007";
    public static final String ERROR_EVAL_OLD_ATTR_VALUE = "XML008";
    public static final String ERROR_PARSING_DATE_ATTR_VALUE = "XML009";
    public static final String ERROR_FORMATTING_NUMBER_ATTR_VALUE = "XML010";
    public static final String ERROR_FORMATTING_ATTR_VALUE = "XML011";
    public static final String ERROR_SETTING_NEW_ATTR_VALUE = "XML012";
    public static final String COMPONENT_CONFIGURATION_NOT_FOUND = "XML013";
    public static final String COMPONENT_STATE_ATTR_NOT_SPECIFIED = "XML014";
    public static final String COMPONENT_FOR_INSTANCE_NUMBER_NOT_FOUND = "XML015";
    public static final String ROOT_COMPONENT_INVALID_STATE = "XML016";
    public static final String ROOT_COMPONENT_NON_SERIALIZABLE = "XML017";
    public static final String ROOT_ELEMENT_CANNOT_BE_NULL = "XML018";
    public static final String ROOT_ELEMENT_INSTANCEOF_CNSM = "XML019";
    /**
     * XML020 and XML021 cover the root object failing to yield a product code or a product
     * version.
     */
    public static final String NO_PRODUCT_CODE_RESOLVED_FROM_ROOT = "XML020";
    public static final String NO_PRODUCT_VERSION_RESOLVED_FROM_ROOT = "XML021";
    public static final String COULD_NOT_FIND_PRODUCT = "XML022";
    public static final String COULD_NOT_RETRIEVE_CONFIGS_FOR_PRODUCT = "XML023";
    public static final String COULD_NOT_APPLY_VALUE_FOR_PROPERTY = "XML024";
    public static final String COULD_NOT_CONVERT_VALUE = "XML025";
    public static final String COULD_NOT_RESOLVE_CONFIG_FOR_REFNAME = "XML026";
    public static final String COULD_NOT_RESOLVE_COMPONENT_STATE = "XML027";
    public static final String COULD_NOT_RESOLVE_PARENT = "XML028";
    public static final String COULD_NOT_RESOLVE_COMPONENT = "XML029";
    public static final String COULD_NOT_RESOLVE_PROPERTY = "XML030";
    /**
     * XML031 to XML034 match the four standard Java reflection exceptions one to one, so each
     * caught type can map to its own code.
     */
    public static final String INSTANTIATION_EXCEPTION = "XML031";
    public static final String ILLEGAL_ACCESS_EXCEPTION = "XML032";
    public static final String ILLEGAL_ARGUMENT_EXCEPTION = "XML033";
    public static final String INVOCATION_TARGET_EXCEPTION = "XML034";
    public static final String ROOT_COMPINFO_INSTANCE_CANNOT_BE_NULL = "XML035";
    public static final String PRODUCT_CONFIG_INSTANCE_CANNOT_BE_NULL = "XML036";
    public static final String PRODUCT_ROOT_ENTITY_TYPE_CANNOT_BE_NULL = "XML037";
    public static final String COMPONENT_REACHED_MAX_INSTANCES = "XML038";
    /**
     * Numbering is not sequential: XML039 is declared last, and no constant here uses XML041, so
     * check every existing value before adding a code.
     */
    public static final String ATTRIBUTE_SERIALIZATION_EXCEPTION = "XML040";
    public static final String READ_ONLY_ATTRIBUTE_DESERIALIZATION = "XML042";
    /**
     * Declared after XML042 although its value is XML039.
     */
    public static final String ENTITY_NOT_FOUND = "XML039";
}
