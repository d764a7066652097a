/*
 * Turns a policy summary into a moratorium rules summary. Several resolvers can be handed together
 * to the moratorium validation service.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.MoratoriumRulesSummary;

@CanInvoke
public interface PolicyMoratoriumRuleResolver {

    MoratoriumRulesSummary resolve(PolicySummary summary);
}
