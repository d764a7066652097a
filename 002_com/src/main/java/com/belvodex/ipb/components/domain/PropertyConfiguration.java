/*
 * Entity wrapper that passes every property accessor on to a single PropertyMetadata, so reads and
 * writes here change that metadata object directly. The no-argument constructor creates new
 * metadata, whose data type starts as String. The other constructor shares the metadata it is
 * given.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

@CanInvoke
public class PropertyConfiguration extends BaseEntity {

    private PropertyMetadata propertyMetadata;

    public PropertyConfiguration() {
        propertyMetadata = new PropertyMetadata();
    }

    /**
     * Shares the argument rather than copying it, so changes made here show in the caller's
     * metadata too. A null argument makes every accessor throw NullPointerException.
     */
    public PropertyConfiguration(PropertyMetadata propertyMetadata) {
        this.propertyMetadata = propertyMetadata;
    }

    public String getName() {
        return propertyMetadata.getName();
    }

    public Boolean getRequiredInd() {
        return propertyMetadata.getRequiredInd();
    }

    public String getValue() {
        return propertyMetadata.getValue();
    }

    public DataType getPropertyType() {
        return propertyMetadata.getPropertyType();
    }

    public void setName(String name) {
        propertyMetadata.setName(name);
    }

    public void setRequiredInd(Boolean requiredInd) {
        propertyMetadata.setRequiredInd(requiredInd);
    }

    public void setValue(String value) {
        propertyMetadata.setValue(value);
    }

    public void setPropertyType(DataType propertyType) {
        propertyMetadata.setPropertyType(propertyType);

    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(PropertyConfiguration.class.getSimpleName()).append("[ name=").append(getName()).append("; value=")
                .append(getValue()).append("]");
        return sb.toString();
    }
}
