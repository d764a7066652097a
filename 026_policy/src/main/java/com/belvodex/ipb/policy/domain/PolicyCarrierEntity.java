package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * A prior carrier.
 */
@Entity
public class PolicyCarrierEntity extends UniqueBaseEntity {

}
