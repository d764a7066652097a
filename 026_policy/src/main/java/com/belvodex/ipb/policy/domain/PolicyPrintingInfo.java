package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * Printing information of a policy.
 */
@Entity
public class PolicyPrintingInfo extends UniqueBaseEntity {

}
