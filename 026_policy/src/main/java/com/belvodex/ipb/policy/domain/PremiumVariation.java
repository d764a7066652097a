package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * The premium of one quote variation.
 */
@Entity
public class PremiumVariation extends UniqueBaseEntity {

}
