/*
 * Abstract base for a filter criterion tied to one field name, stored through JPA and bound to
 * XML; subclasses hold the values. All subclasses share one table and are told apart by the string
 * in the DTYPE column. Subclasses supply the copy operations and the emptiness test.
 */
package com.belvodex.ipb.crm.domain.campaign.targetcharacteristics;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * XmlSeeAlso lets JAXB bind these concrete subclasses wherever only this abstract type is
 * declared.
 */
@XmlSeeAlso({ EqualsStringFieldCriteria.class, BetweenStringFieldCriteria.class, BooleanFieldCriteria.class })
@XmlAccessorType(XmlAccessType.FIELD)
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.STRING)
@CanExtend
@CanInvoke
public abstract class FieldCriteria extends BaseEntity implements Observable {
    private static final long serialVersionUID = 1L;

    // The name is limited to 255 characters in the database column.
    @Column(length = 255)
    private String fieldName;

    public FieldCriteria() {
    }

    public FieldCriteria(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    // Subclasses copy state from the argument into this instance and return this, as
    // StringFieldCriteria does.
    public abstract FieldCriteria setFieldsFromCopy(FieldCriteria fieldCriteria);

    // StringFieldCriteria reports empty when its value set has no elements.
    public abstract boolean isEmpty();

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof FieldCriteria))
            return false;

        FieldCriteria fc = (FieldCriteria) obj;
        // Equality rests on the field name alone, so two criteria of different subclasses or
        // values but with the same name are equal.
        return getFieldName().equals(fc.getFieldName());
    }

    @Override
    public int hashCode() {
        // Hashes the same field name that equals compares, keeping the two consistent.
        return fieldName.hashCode();
    }

    /**
     * Implement it in a concrete subclass to provide a copy of all relevant data but the primary key.
     */
    public abstract FieldCriteria copyField();
}
