package com.belvodex.ipb.base.lookups;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

/**
 * A value of a lookup list. All kinds of lookup values share one table; each list ({@link LookupList}) holds the
 * values of one lookup name. The discriminator holds the value class's name, so it takes the longest of them.
 */
@Entity
@Table(name = "LookupValue")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(length = 64)
public abstract class LookupValue extends BaseEntity implements Observable {

    private static final long serialVersionUID = 1L;
}
