package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * A record of an import into a policy.
 */
@Entity
public class ImportEntity extends UniqueBaseEntity {

}
