package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;
import javax.persistence.Entity;

/**
 * A versioned attribute of the forms repository.
 */
@Entity
public class FormsVersioningRepositoryEntity extends BaseEntity {

}
