/*
 * Stores one value of the group rate basis lookup and adds no fields to its product lookup base.
 */
package com.belvodex.ipb.policy.group.domain.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.domain.BaseProductLookupValue;

import javax.persistence.Entity;

/**
 * A value of the group rate basis lookup.
 */
@Entity
@CanInvoke
@CanExtend
public class GroupRateBasisLookupValue extends BaseProductLookupValue {

    private static final long serialVersionUID = 1L;
}
