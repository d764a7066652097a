package com.belvodex.ipb.policy.domain;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * A broker of record transfer of many policies.
 */
@Entity
@DiscriminatorValue("Bulk")
public class BulkBORTransfer extends BORTransfer {

    private static final long serialVersionUID = 1L;
}
