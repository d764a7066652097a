package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * A party with an interest in a risk item.
 */
@Entity
public class AdditionalInterest extends UniqueBaseEntity {

}
