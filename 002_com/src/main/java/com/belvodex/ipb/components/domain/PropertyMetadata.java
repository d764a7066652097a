/*
 * Serializable description of a named property with a value, a required flag and a data type. It
 * can be merged through an id built from the name, the required flag and the type.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.diff.Mergeable;

import java.io.Serializable;

@CanInvoke
public class PropertyMetadata implements Serializable, Mergeable {

    private static final long serialVersionUID = 5779971872774161099L;

    private String name;

    private String value;

    private Boolean requiredInd;

    /**
     * Defaults to DataType.String, so a new instance has a type until setPropertyType replaces it,
     * possibly with null.
     */
    private DataType propertyType = DataType.String;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Boolean getRequiredInd() {
        return requiredInd;
    }

    public void setRequiredInd(Boolean requiredInd) {
        this.requiredInd = requiredInd;
    }

    public DataType getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(DataType propertyType) {
        this.propertyType = propertyType;
    }

    @Override
    public String uniqueMergeId() {
        return Integer.toString((getName() + getRequiredInd() + getPropertyType()).hashCode());
    }

}
