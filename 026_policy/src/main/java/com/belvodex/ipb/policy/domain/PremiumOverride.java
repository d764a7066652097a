package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * An override of the premium of a coverage.
 */
@Entity
public class PremiumOverride extends UniqueBaseEntity {

}
