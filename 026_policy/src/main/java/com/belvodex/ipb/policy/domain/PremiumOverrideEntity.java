package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * A premium override of a policy or coverage.
 */
@Entity
public class PremiumOverrideEntity extends UniqueBaseEntity {

}
