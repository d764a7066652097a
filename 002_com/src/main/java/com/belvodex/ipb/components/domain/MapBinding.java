/*
 * Embeddable value that pairs a map key with a value type name and is stored as columns of the JPA
 * entity that owns it. There are three constructors: an empty one for JPA, one that takes both
 * values, and one that copies another binding.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
@CanInvoke
public class MapBinding implements Serializable {

    private static final long serialVersionUID = -4384461336056326317L;

    private String mapKey;

    @Column(length = 255)
    private String valueType;

    public MapBinding() {
    }

    public MapBinding(String mapKey, String valueType) {
        this.mapKey = mapKey;
        this.valueType = valueType;
    }

    public MapBinding(MapBinding mapBinding) {
        // A null source gives a binding with both fields null instead of an exception.
        if (mapBinding != null) {
            this.mapKey = mapBinding.getMapKey();
            this.valueType = mapBinding.getValueType();
        }
    }

    public String getMapKey() {
        return mapKey;
    }

    public void setMapKey(String key) {
        this.mapKey = key;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }
}
