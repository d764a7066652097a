package com.belvodex.ipb.base.lookups;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

/**
 * A value of a lookup list. All kinds of lookup values share one table; each list ({@link LookupList}) holds the
 * values of one lookup name.
 */
@Entity
@Table(name = "LookupValue")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public abstract class LookupValue extends BaseEntity implements Observable {

    private static final long serialVersionUID = 1L;
}
