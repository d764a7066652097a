package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * A package applied to a policy.
 */
@Entity
public class PackageInfoEntity extends UniqueBaseEntity {

}
