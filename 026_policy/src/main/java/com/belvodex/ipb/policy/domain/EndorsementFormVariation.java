package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * The endorsement forms of one quote variation.
 */
@Entity
public class EndorsementFormVariation extends UniqueBaseEntity {

}
