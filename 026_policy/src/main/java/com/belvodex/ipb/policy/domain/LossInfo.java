package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * A prior loss.
 */
@Entity
public class LossInfo extends UniqueBaseEntity {

}
