/*
 * Strategy mapping a PolicySummary to a resulting one. PolicyInceptRollOnContext chooses which
 * implementation runs.
 */
package com.belvodex.ipb.policy.lifecycle.service;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicySummary;

@Internal
public interface PolicyInceptRollOnStrategy {

    PolicySummary inceptRollOnOf(PolicySummary policy);
}
