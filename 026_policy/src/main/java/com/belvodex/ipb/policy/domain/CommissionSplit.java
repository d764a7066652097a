package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * A share of the commission.
 */
@Entity
public class CommissionSplit extends UniqueBaseEntity {

}
