package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;
import javax.persistence.Entity;

/**
 * A movement of premium.
 */
@Entity
public class PremiumMovement extends BaseEntity {

}
