/*
 * Holds a map key and a value type for MapBinding, both null until set; unlike most model objects
 * beside it, it carries no UUID.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.MapBinding;

@Internal
public class MockMapBinding implements MapBinding {
    private String mapKey;
    private String valueType;

    @Override
    public String getMapKey() {
        return mapKey;
    }

    @Override
    public void setMapKey(String mapKey) {
        this.mapKey = mapKey;
    }

    @Override
    public String getValueType() {
        return valueType;
    }

    @Override
    public void setValueType(String valueType) {
        this.valueType = valueType;
    }
}
