/*
 * Creates, resets and finds transfer records, each keyed by policy number and effective date and
 * carrying a Long AMS root id.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicyBORTransfer;

import java.util.Date;

@Internal
public interface PolicyBORTransferService {

    PolicyBORTransfer create(String policyNumber, Date effectiveDate, Long amsRootId);

    PolicyBORTransfer reset(PolicyBORTransfer borTransfer, Long amsRootId);

    /**
     * Find transfer entity in DB regardless of amsRootId value
     */
    PolicyBORTransfer find(String policyNumber, Date bptdEffectiveDate);
}
