package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * A bundle of policies.
 */
@Entity
public class PolicyBundle extends UniqueBaseEntity {

}
