package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * Marketing information of a policy or risk item.
 */
@Entity
public class MarketingEntity extends UniqueBaseEntity {

}
