package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicyEntity;

/**
 * Updates policy packaging dates.
 */
@CanExtend
@CanInvoke
public interface PackagingDatesService {

    /**
     * Updates policy packaging dates.
     */
    PolicyEntity updatePackagingDates(PolicyEntity policy);

}
