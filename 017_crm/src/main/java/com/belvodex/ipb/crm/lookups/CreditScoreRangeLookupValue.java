package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

/**
 * Lookup value for credit score range lookup lists
 */
@Entity
@CanExtend
@CanInvoke
public class CreditScoreRangeLookupValue extends ValueRangeLookup {

}
