package com.belvodex.ipb.policy.domain;

import javax.persistence.Entity;

/**
 * An additional interest of the policy.
 */
@Entity
public class AdditionalInterestEntity extends AdditionalInterest {

}
