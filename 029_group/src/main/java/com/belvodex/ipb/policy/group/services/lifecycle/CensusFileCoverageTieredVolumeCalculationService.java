/*
 * Declares a single operation that maps one staged CensusFileCoverage to a BigDecimal volume, so
 * callers work with exact decimal values rather than floating point.
 */
package com.belvodex.ipb.policy.group.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.caseprofile.fileintake.staging.domain.CensusFileCoverage;

import java.math.BigDecimal;

@CanInvoke
@CanExtend
public interface CensusFileCoverageTieredVolumeCalculationService {
	BigDecimal calculateVolumeFor(CensusFileCoverage coverage);
}
