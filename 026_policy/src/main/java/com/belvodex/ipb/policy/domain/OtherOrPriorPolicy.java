package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * Another or prior policy of the insured.
 */
@Entity
public class OtherOrPriorPolicy extends UniqueBaseEntity {

}
