package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * A mortgagee of a risk item.
 */
@Entity
public class Mortgagee extends UniqueBaseEntity {

}
