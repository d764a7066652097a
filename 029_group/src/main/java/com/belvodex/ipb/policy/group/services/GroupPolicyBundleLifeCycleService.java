package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.GroupPolicyBundle;
import com.belvodex.ipb.policy.group.dto.validation.billing.GroupPolicyBundleContext;
import com.belvodex.ipb.policy.services.PolicyBundleLifeCycleService;

import javax.validation.constraints.NotNull;

/**
 * Group policy bundle life cycle service. Supports bundle-specific operations
 */
@CanInvoke
@CanExtend
public interface GroupPolicyBundleLifeCycleService extends PolicyBundleLifeCycleService<GroupPolicyBundle> {

    /**
     * Creates policy bundle
     *
     * @param caseProfileOid case profile OID
     * @param productCode    product code to search for master policy
     * @return bundle instance
     */
    GroupPolicyBundle create(String caseProfileOid, String productCode);

    /**
     * The bundle context must be non-null. The bundle life cycle operations come from the parent
     * interface, typed to GroupPolicyBundle.
     */
    void rate(@NotNull GroupPolicyBundleContext groupPolicyBundleContext);


}
