/*
 * Extension point that derives a state or province code from a policy together with a risk item;
 * each implementation decides how.
 */
package com.belvodex.ipb.policy.services.spi;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.RiskItem;

@CanExtend
@SPI
public interface StateProvinceResolver {

    String resolveStateProvCd(PolicySummary policy, RiskItem riskItem);

}
