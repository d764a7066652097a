/*
 * A JPA entity subtype of ParameterizedContactLookup that adds no fields, so it only keeps its
 * lookup values apart by type.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

/**
 * Lookup value for AddressEntityType marker lookup list
 */
@Entity
@CanInvoke
@CanExtend
public class AddressEntityTypeLookupValue extends ParameterizedContactLookup {

    private static final long serialVersionUID = 1L;

}
