package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;
import javax.persistence.Entity;

/**
 * A predefined package of a product.
 */
@Entity
public class PackageDefinition extends BaseEntity {

}
