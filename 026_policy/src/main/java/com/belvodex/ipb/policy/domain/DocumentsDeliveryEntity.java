package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * The delivery of the documents of a policy.
 */
@Entity
public class DocumentsDeliveryEntity extends UniqueBaseEntity {

}
