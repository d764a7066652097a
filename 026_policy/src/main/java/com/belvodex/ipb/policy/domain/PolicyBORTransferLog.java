package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;
import javax.persistence.Entity;

/**
 * A log record of a policy broker of record transfer.
 */
@Entity
public class PolicyBORTransferLog extends BaseEntity {

}
