/*
 * Contract that returns, for a given product, the action name to use for each policy operation:
 * data gathering, issue, quote inquiry, policy inquiry, renewal, cancellation and endorsement.
 */
package com.belvodex.ipb.policy.core.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.product.PolicyProductAware;

@CanInvoke
@CanExtend
public interface PolicyActionNameProvider {

    String getPolicyDataGatherActionName(PolicyProductAware product);

    String getPolicyIssueActionName(PolicyProductAware product);

    String getQuoteInquiryActionName(PolicyProductAware product);

    String getPolicyInquiryActionName(PolicyProductAware product);

    String getPolicyRenewalActionName(PolicyProductAware product);

    String getPolicyCancelActionName(PolicyProductAware product);

    String getEndorseActionName(PolicyProductAware product);

}
