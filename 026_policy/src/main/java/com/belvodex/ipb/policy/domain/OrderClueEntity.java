package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * An ordered claims report.
 */
@Entity
public class OrderClueEntity extends UniqueBaseEntity {

}
