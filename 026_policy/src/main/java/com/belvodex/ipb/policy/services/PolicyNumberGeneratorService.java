package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.numbergenerator.services.NumberGeneratorService;
import com.belvodex.ipb.policy.domain.PolicySummary;

/**
 * IPB specific extension interface to {@link NumberGeneratorService} that
 * generates policy number using policy information.
 * It doesn't have mask editor. The constants {@code PRODUCT_CODE_MASK} and {@code PRODUCT_FIST_CHAR_MASK} can be used.
 */
@CanInvoke
@CanExtend
public interface PolicyNumberGeneratorService extends NumberGeneratorService {

    /**
     * These are compile-time constants, so their text is inlined into callers. Changing a value
     * means recompiling every class that uses it.
     */
    public static final String PRODUCT_CODE_MASK = "{PCD}";
    public static final String PRODUCT_FIST_CHAR_MASK = "{PCD0}";

    /**
     * One overload works from a whole policy, the other from a product code alone.
     */
    String getNextPolicyNumber(PolicySummary policy);

    String getNextPolicyNumber(String productCd);

}
