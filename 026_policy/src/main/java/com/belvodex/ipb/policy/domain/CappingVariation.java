package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * The premium capping of one quote variation.
 */
@Entity
public class CappingVariation extends UniqueBaseEntity {

}
