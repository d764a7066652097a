/*
 * Declares a holder for extra fields keyed by string, which a getter reads and a setter replaces
 * as a whole map.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ExtendedField;

import java.util.Map;

@CanExtend
@CanInvoke
public interface FieldsExtender {

    Map<String, ExtendedField> getAdditionalFields();

    void setAdditionalFields(Map<String, ExtendedField> fields);
}
