package com.belvodex.ipb.policy.domain.rating;

import com.belvodex.ipb.base.datatypes.BaseEntity;
import javax.persistence.Entity;

/**
 * A variation of a premium rate.
 */
@Entity
public class PremiumRateVariation extends BaseEntity {

}
