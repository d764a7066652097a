/*
 * Contract for initializing a quote; it takes and returns a PolicyEntity rather than a
 * PolicySummary.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicyEntity;

@CanExtend
@CanInvoke
public interface QuoteInitAction {

    PolicyEntity initialize(PolicyEntity entity);

}
