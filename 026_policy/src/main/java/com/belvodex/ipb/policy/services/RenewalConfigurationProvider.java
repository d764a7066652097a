/*
 * Declares a lookup returning a list of RenewalConfiguration entries for a renewal type within a
 * policy lookup context, so callers must handle more than one entry.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.RenewalType;
import com.belvodex.ipb.policy.lookups.RenewalConfiguration;
import com.belvodex.ipb.policy.lookups.ctx.PolicyLookupRequestContext;

import java.util.List;

@Internal
public interface RenewalConfigurationProvider {
    List<RenewalConfiguration> getRenewalConfiguration(PolicyLookupRequestContext lookekUpCtx, RenewalType renewalTypeCd);
}
