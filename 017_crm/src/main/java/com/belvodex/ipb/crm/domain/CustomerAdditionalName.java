/*
 * Abstract persistent base for a customer's extra names. All subclasses share the
 * CustomerAdditionalName table and are told apart by the string in its DTYPE column. Each subclass
 * says whether the name belongs to an individual and whether it is empty, and can use the shared
 * null-or-empty test on its fields.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.diff.Mergeable;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

@Entity
@Table(name = "CustomerAdditionalName")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.STRING)
@CanInvoke
@CanExtend
public abstract class CustomerAdditionalName extends BaseEntity implements Mergeable, Observable {

    private static final long serialVersionUID = 1L;

    public CustomerAdditionalName() {

    }

    public abstract boolean isIndividual();

    public abstract boolean isEmptyAdditionalName();

    /**
     * A string of only spaces counts as filled, because only null and length zero are caught;
     * being final, subclasses cannot change this test.
     */
    protected final boolean isNullOrEmptyField(String field) {
        return field == null || field.isEmpty();
    }

    @Override
    public String uniqueMergeId() {
        // The merge key is just the entity id as text, so merge matching depends on the id and not
        // on any field values.
        return String.valueOf(getId());
    }

}
