package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;
import javax.persistence.Entity;

/**
 * The configuration of a component in quote comparison.
 */
@Entity
public class QCCConfigurationEntity extends BaseEntity {

}
