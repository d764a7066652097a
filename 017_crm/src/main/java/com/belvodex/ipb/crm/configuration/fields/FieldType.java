package com.belvodex.ipb.crm.configuration.fields;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * The kind of value a configured field holds; UNSUPPORTED marks a property the configuration
 * cannot show.
 */
@CanInvoke
public enum FieldType {
    BOOLEAN, INTEGER, DATE, LOOKUP, STRING, UNSUPPORTED;
}
