package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

/**
 * Lookup value for age range lookup lists
 */
@Entity
@CanInvoke
@CanExtend
public class AgeRangeLookupValue extends ValueRangeLookup {

}
