package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicyConversionType;
import com.belvodex.ipb.policy.domain.PolicyEntity;

@CanExtend
@CanInvoke
public interface PolicyStubConfigurationService {

    /**
     * version is a primitive int, while termNo is an Integer. termNo may be passed as null, but
     * version may not.
     */
    boolean isEditableVersion(String policyNumber, int version, Integer termNo, PolicyConversionType policyConversionType);

    /**
     * Signals whether "Set as Current" functionality allowed if the current version of the policy is of given version.
     * @param policyNumber policy number
     * @param version version
     * @param termNo term number, consider specifying (usable makes more sense for NB scheme)
     * @param policyConversionType policy conversion type
     * @return whether "Set as Current" functionality allowed for given version of the policy
     */
    boolean isSetCurrentDisabled(String policyNumber, int version, Integer termNo, PolicyConversionType policyConversionType);

    /**
     * Entity-based form of the four-argument check above.
     */
    boolean isEditableVersion(PolicyEntity policySummary);

    /**
     * @return whether "Set as Current" functionality allowed if the current version of the policy is of given version
     */
    boolean isSetCurrentDisabled(PolicyEntity policySummary);

}
