/*
 * Stores one named attribute value as a JPA embeddable, with a separate slot for String, Date,
 * Boolean, BigDecimal and Integer values and a type field naming the slot in use. Each forXxxValue
 * factory fills the name, one slot and its Class, and leaves the rest null; of copies every field
 * of an existing attribute. There are no setters, so values change only through these factories or
 * subclass code.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Embeddable
@CanExtend
public class FormsVersionedAttribute {
    /**
     * Required column, at most 50 characters.
     */
    @Column(nullable = false, length = 50)
    protected String attributeName;

    @Column(length = 255)
    protected String stringValue;

    /**
     * Stored as a timestamp, so the time of day is kept, not only the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    protected Date dateValue;

    protected Boolean booleanValue;

    protected BigDecimal bigDecimalValue;

    protected Integer integerValue;

    @Column(length = 255)
    protected Class<?> type;

    /**
     * JPA needs this no-argument constructor to load embedded values; it leaves every field null.
     */
    protected FormsVersionedAttribute(){}

    protected FormsVersionedAttribute(String attributeName){
        this.attributeName = attributeName;
    }

    /**
     * Field-by-field copy: the Date and the other value objects are shared with the source, not
     * cloned, so mutating the returned Date changes both attributes.
     */
    public static FormsVersionedAttribute of(FormsVersionedAttribute attr) {
        FormsVersionedAttribute newAttr = new FormsVersionedAttribute(attr.getAttributeName());
        newAttr.attributeName = attr.getAttributeName();
        newAttr.bigDecimalValue = attr.getBigDecimalValue();
        newAttr.booleanValue = attr.getBooleanValue();
        newAttr.dateValue = attr.getDateValue();
        newAttr.integerValue = attr.getIntegerValue();
        newAttr.stringValue = attr.getStringValue();
        newAttr.type = attr.getType();
        return newAttr;
    }

    /**
     * For example forBigDecimalValue("limit", new BigDecimal("10.5")) gives bigDecimalValue 10.5,
     * type BigDecimal.class and null in every other slot; a null value still sets the type.
     */
    public static FormsVersionedAttribute forBigDecimalValue(String attributeName, BigDecimal bigDecimalValue) {
        FormsVersionedAttribute attr = new FormsVersionedAttribute(attributeName);
        attr.bigDecimalValue = bigDecimalValue;
        attr.type = BigDecimal.class;
        return attr;
    }

    public static FormsVersionedAttribute forStringValue(String attributeName, String stringValue) {
        FormsVersionedAttribute attr = new FormsVersionedAttribute(attributeName);
        attr.stringValue = stringValue;
        attr.type = String.class;
        return attr;
    }

    public static FormsVersionedAttribute forDateValue(String attributeName, Date dateValue) {
        FormsVersionedAttribute attr = new FormsVersionedAttribute(attributeName);
        attr.dateValue = dateValue;
        attr.type = Date.class;
        return attr;
    }

    public static FormsVersionedAttribute forBooleanValue(String attributeName, Boolean booleanValue) {
        FormsVersionedAttribute attr = new FormsVersionedAttribute(attributeName);
        attr.booleanValue = booleanValue;
        attr.type = Boolean.class;
        return attr;
    }

    public static FormsVersionedAttribute forIntegerValue(String attributeName, Integer integerValue) {
        FormsVersionedAttribute attr = new FormsVersionedAttribute(attributeName);
        attr.integerValue = integerValue;
        attr.type = Integer.class;
        return attr;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public BigDecimal getBigDecimalValue() {
        return bigDecimalValue;
    }

    public Boolean getBooleanValue() {
        return booleanValue;
    }

    public Date getDateValue() {
        return dateValue;
    }

    public Integer getIntegerValue() {
        return integerValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    /**
     * Set by a factory or copied by of; it stays null after either constructor when no factory
     * fills it.
     */
    public Class<?> getType() {
        return type;
    }
}
