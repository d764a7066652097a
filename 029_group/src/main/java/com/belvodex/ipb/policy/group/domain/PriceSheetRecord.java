package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;

/**
 * A price sheet file imported for a master policy.
 */
@Entity
@CanInvoke
@CanExtend
public class PriceSheetRecord extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
