package com.belvodex.ipb.policy.core.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.core.dto.DeductibleInfo;
import com.belvodex.ipb.policy.domain.CoverageEntity;

/**
 * Provides deductible infos for a {@link CoverageEntity}.
 */
@Internal
public interface DeductiblesInfoProviderService extends BusinessDefinitionInfoProviderService<CoverageEntity, DeductibleInfo> {

}
