package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;

/**
 * The location of a risk item. Its kinds share one table, told apart by the discriminator column; their property
 * changes are observed.
 */
@Entity
@DiscriminatorColumn
public class Location extends UniqueBaseEntity implements Observable {

    private static final long serialVersionUID = 1L;
}
