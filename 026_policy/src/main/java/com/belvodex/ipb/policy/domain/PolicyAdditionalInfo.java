package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * Additional information of a policy.
 */
@Entity
public class PolicyAdditionalInfo extends UniqueBaseEntity {

}
