/*
 * Abstract criterion holding a set of string values for one field. The values are stored as
 * element rows in StringFieldCriteria_Value, keyed by FIELD_CRITERIA_ID, and are loaded eagerly
 * with the criterion. It copies values from another string criterion and counts as empty when it
 * has no values. copyField is left to its subclasses.
 */
package com.belvodex.ipb.crm.domain.campaign.targetcharacteristics;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;

import org.hibernate.annotations.CollectionOfElements;

@XmlSeeAlso({ EqualsStringFieldCriteria.class, BetweenStringFieldCriteria.class })
@XmlAccessorType(XmlAccessType.FIELD)
@Entity
@DiscriminatorValue(value = "StringFieldCriteria")
@CanInvoke
public abstract class StringFieldCriteria extends FieldCriteria {
    private static final long serialVersionUID = 1L;

    // LinkedHashSet keeps the insertion order of values and drops duplicates.
    @CollectionOfElements(fetch=FetchType.EAGER)
    @JoinTable(
        name = "StringFieldCriteria_Value",
        joinColumns = @JoinColumn(name = "FIELD_CRITERIA_ID")
    )
    @Column(name = "value")
    private Set<String> values = new LinkedHashSet<String>();

    public StringFieldCriteria() {
    }

    public StringFieldCriteria(String fieldName) {
        super(fieldName);
        values = new LinkedHashSet<String>();
    }

    public StringFieldCriteria(String fieldName, Set<String> values) {
        super(fieldName);
        // The given set is kept by reference, not copied, so later changes the caller makes to it
        // show here.
        this.values = values;
    }

    public Set<String> getValues() {
        return values;
    }

    public void setValues(Set<String> values) {
        this.values = values;
    }

    @Override
    public FieldCriteria setFieldsFromCopy(FieldCriteria fieldCriteria) {
        // A criterion that is not string-based is ignored, leaving values unchanged, and this is
        // still returned.
        if (fieldCriteria instanceof StringFieldCriteria) {
            // The source's set instance is shared, so both criteria then point at the same set.
            setValues(((StringFieldCriteria) fieldCriteria).getValues());
        }
        return this;
    }

    @Override
    public boolean isEmpty() {
        return (getValues().isEmpty());
    }
}
