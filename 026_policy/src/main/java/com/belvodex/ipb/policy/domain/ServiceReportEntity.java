package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * A service report of a risk item.
 */
@Entity
public class ServiceReportEntity extends UniqueBaseEntity {

}
