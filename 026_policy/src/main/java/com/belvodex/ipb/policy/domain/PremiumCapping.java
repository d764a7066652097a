package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * Premium capping of a coverage, risk item or policy.
 */
@Entity
public class PremiumCapping extends UniqueBaseEntity {

}
