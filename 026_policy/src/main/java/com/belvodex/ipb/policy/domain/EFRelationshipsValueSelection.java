/*
 * A persisted selection value of up to 20 characters, kept in a mandatory column, that subclasses
 * inherit as a column of their own tables.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
@CanInvoke
@CanExtend
public class EFRelationshipsValueSelection extends BaseEntity {
    private static final long serialVersionUID = -6655809850990761550L;

    /**
     * The database rejects a null code, so the no-argument constructor is usable only if a value
     * is set before saving.
     */
    @Column(nullable = false, length = 20)
    private String valueCd;

    public EFRelationshipsValueSelection() {
    }

    public EFRelationshipsValueSelection(String valueCd) {
        this.valueCd = valueCd;
    }

    public String getValueCd() {
        return valueCd;
    }

    public void setValueCd(String valueCd) {
        this.valueCd = valueCd;
    }

    @Override
    public String toString() {
        // Returns the bare code, which is null until one has been set.
        return valueCd;
    }
}
