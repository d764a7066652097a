package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * The group a policy belongs to.
 */
@Entity
public class PolicyGroupInfo extends UniqueBaseEntity {

}
