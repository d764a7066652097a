package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;
import javax.persistence.Entity;

/**
 * A transaction of a policy.
 */
@Entity
public class PolicyTransaction extends BaseEntity {

}
