package com.belvodex.ipb.policy.domain;

import javax.persistence.Embeddable;

/**
 * Premium totals of a policy.
 */
@Embeddable
public class DetailedPremium {

}
