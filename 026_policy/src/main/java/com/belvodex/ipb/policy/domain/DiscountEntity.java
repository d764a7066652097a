package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * A discount applied to a risk item or a policy.
 */
@Entity
public class DiscountEntity extends UniqueBaseEntity {

}
