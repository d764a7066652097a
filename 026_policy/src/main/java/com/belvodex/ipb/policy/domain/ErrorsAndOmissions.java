package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * Errors and omissions of a policy.
 */
@Entity
public class ErrorsAndOmissions extends UniqueBaseEntity {

}
