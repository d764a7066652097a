package com.belvodex.ipb.policy.domain;

import javax.persistence.Entity;

/**
 * A risk item configured as a product component.
 */
@Entity
public class RiskItemEntity extends RiskItem {

}
