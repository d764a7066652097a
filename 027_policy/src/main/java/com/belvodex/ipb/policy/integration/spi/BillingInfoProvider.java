/*
 * Extension point returning the billing amounts of an applied policy term, identified by its key,
 * as of an effective date.
 */
package com.belvodex.ipb.policy.integration.spi;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.SPI;

import java.util.Date;

@CanExtend
@SPI
public interface BillingInfoProvider {

    BillingBalanceInfo getPolicyTermBillingBalance(String appliedPolicyTermKey, Date effectiveDate);
}
