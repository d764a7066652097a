package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;
import javax.persistence.Entity;

/**
 * The transfer of one policy within a broker of record transfer.
 */
@Entity
public class PolicyBORTransfer extends BaseEntity {

}
