package com.belvodex.ipb.thirdparty.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.thirdparty.domain.ThirdPartyAgent;

/**
 * Third party factory
 */
@CanExtend
@CanInvoke
public interface ThirdPartyFactory {

    /**
     * Creates a third party agent
     * 
     * @return {@link ThirdPartyAgent}
     */
    ThirdPartyAgent createThirdPartyAgent();

}
