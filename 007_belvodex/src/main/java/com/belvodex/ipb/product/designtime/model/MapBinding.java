/*
 * Pairs a map key with a value type name, both settable strings.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface MapBinding {

    String getMapKey();

    void setMapKey(String mapKey);

    String getValueType();

    void setValueType(String valueType);

}
