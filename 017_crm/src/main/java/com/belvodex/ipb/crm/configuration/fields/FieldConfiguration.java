/*
 * Describes how one field of a class is configured: whether it is hidden or disabled, its default
 * value in one of several typed slots, and its display order, bound to and from an XML field
 * element through its fields. The runtime-only fieldType, required flag and lookup name are left
 * out of XML and persistence and must be set by the caller. fieldType then picks which default
 * slot getDefaultValue returns, and together with parentClassName it decides whether the field can
 * be configured from the UI.
 */
package com.belvodex.ipb.crm.configuration.fields;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Date;

import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang3.StringUtils;

/**
 *
 * Class for field configuration
 * Example XML: <field> <fieldId>firstName</fieldId> <className>Customer</className>
 * <hidden>true</hidden> <defaultStringValue>generic value</defaultStringValue> </field>
 *
 */
@XmlRootElement(name = "field")
@XmlType(name = "")
@XmlAccessorType(XmlAccessType.FIELD)
@CanInvoke
@CanExtend
public class FieldConfiguration {

    private static final long serialVersionUID = 1L;
    private String fieldId;
    private String className;
    private String parentClassName;
    /**
     * The Boolean wrappers here may be null, and their getters pass null back unchanged.
     */
    private Boolean hidden;
    private Boolean disabled;
    private String defaultStringValue;
    private String defaultLookupValue;
    private Date defaultDateValue;
    private Boolean defaultBooleanValue;
    private Integer defaultIntegerValue;
    private Integer order;

    /**
     * These three are transient for both JPA and JAXB, so a configuration read from XML has
     * required false and null fieldType and lookupName until they are set.
     */
    @Transient
    @XmlTransient
    private boolean required;

    @Transient
    @XmlTransient
    private FieldType fieldType;

    @Transient
    @XmlTransient
    private String lookupName;

    public FieldConfiguration() {
    }

    /**
     * Copies every field, the transient ones included, so a copy keeps the runtime type and the
     * required flag. Values are shared rather than duplicated, including the mutable Date. The
     * argument must not be null.
     */
    public FieldConfiguration(FieldConfiguration fc) {
        this.fieldId = fc.fieldId;
        this.className = fc.className;
        this.parentClassName = fc.parentClassName;
        this.hidden = fc.getHidden();
        this.defaultStringValue = fc.defaultStringValue;
        this.defaultLookupValue = fc.defaultLookupValue;
        this.defaultDateValue = fc.defaultDateValue;
        this.defaultBooleanValue = fc.defaultBooleanValue;
        this.defaultIntegerValue = fc.defaultIntegerValue;
        this.required = fc.required;
        this.fieldType = fc.fieldType;
        this.lookupName = fc.lookupName;
        this.order = fc.order;
        this.disabled = fc.disabled;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getParentClassName() {
        return parentClassName;
    }

    public void setParentClassName(String parentClassName) {
        this.parentClassName = parentClassName;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getDefaultStringValue() {
        return defaultStringValue;
    }

    public void setDefaultStringValue(String defaultStringValue) {
        // Trims the value and turns blank input into null, e.g. "  generic value " becomes
        // "generic value" and "   " becomes null, so a blank default counts as none in
        // isDefaultValueProvided. With field access, JAXB writes the field without going through
        // this setter.
        this.defaultStringValue = StringUtils.stripToNull(defaultStringValue);
    }

    public FieldType getFieldType() {
        return fieldType;
    }

    public void setFieldType(FieldType fieldType) {
        this.fieldType = fieldType;
    }

    public String getDefaultLookupValue() {
        return defaultLookupValue;
    }

    public void setDefaultLookupValue(String defaultLookupValue) {
        this.defaultLookupValue = defaultLookupValue;
    }

    public String getLookupName() {
        return lookupName;
    }

    public void setLookupName(String lookupName) {
        this.lookupName = lookupName;
    }

    public Date getDefaultDateValue() {
        return defaultDateValue;
    }

    public void setDefaultDateValue(Date defaultDateValue) {
        this.defaultDateValue = defaultDateValue;
    }

    public Boolean getDefaultBooleanValue() {
        return defaultBooleanValue;
    }

    public void setDefaultBooleanValue(Boolean defaultBooleanValue) {
        this.defaultBooleanValue = defaultBooleanValue;
    }

    public Integer getDefaultIntegerValue() {
        return defaultIntegerValue;
    }

    public void setDefaultIntegerValue(Integer defaultIntegerValue) {
        this.defaultIntegerValue = defaultIntegerValue;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * True only when getDefaultValue returns non-null, so it needs fieldType set and reports false
     * for an unsupported type or an empty typed slot.
     */
    public boolean isDefaultValueProvided() {
        if (getDefaultValue() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Picks the default slot that matches fieldType, e.g. INTEGER returns defaultIntegerValue even
     * if a string default is also set, and any other type returns null. fieldType must be set,
     * because equals is called on it and a null value throws NullPointerException.
     */
    public Object getDefaultValue() {

        if (fieldType.equals(FieldType.BOOLEAN)) {
            return getDefaultBooleanValue();
        } else if (fieldType.equals(FieldType.INTEGER)) {
            return getDefaultIntegerValue();
        } else if (fieldType.equals(FieldType.DATE)) {
            return getDefaultDateValue();
        } else if (fieldType.equals(FieldType.LOOKUP)) {
            return getDefaultLookupValue();
        } else if (fieldType.equals(FieldType.STRING)) {
            return getDefaultStringValue();
        }
        return null;
    }

    /**
     * True when a parent class name is set and the type is not UNSUPPORTED; a null fieldType
     * passes, since UNSUPPORTED.equals(null) is false.
     */
    public boolean isConfigurableFromUI() {
        if (getParentClassName() != null && !FieldType.UNSUPPORTED.equals(getFieldType())) {
            return true;
        }
        return false;
    }
}
