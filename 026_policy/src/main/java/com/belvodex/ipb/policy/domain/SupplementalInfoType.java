package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * Supplemental information of a policy.
 */
@Entity
public class SupplementalInfoType extends UniqueBaseEntity {

}
