package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * How the documents of a policy are delivered.
 */
@Entity
public class DeliveryDetails extends UniqueBaseEntity {

}
