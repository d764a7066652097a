package com.belvodex.ipb.policy.core.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.core.dto.LimitInfo;
import com.belvodex.ipb.policy.domain.LimitInfoHolder;

/**
 * Provides limit infos for a {@link LimitInfoHolder}.
 */
@Internal
public interface LimitsInfoProviderService extends BusinessDefinitionInfoProviderService<LimitInfoHolder, LimitInfo> {
}
