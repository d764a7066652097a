/*
 * Groups certificate premium summary entries with a total term premium. The entry list starts
 * empty and has no setter, so callers add entries through the getter. The total starts at zero and
 * holds only what a caller sets, since nothing here sums the entries.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@CanExtend
@CanInvoke
public class CertificatePremiumSummaryDto implements Serializable {
	
	private static final long serialVersionUID = 745277242213L;

	private List<CertificatePremiumSummaryEntryDto> certificatePremiumSummaryEntries = Lists.newArrayList();
	
	private BigDecimal totalTermPremiumAmount = BigDecimal.ZERO;

	public List<CertificatePremiumSummaryEntryDto> getCertificatePremiumSummaryEntries() {
		return certificatePremiumSummaryEntries;
	}

	public BigDecimal getTotalTermPremiumAmount() {
		return totalTermPremiumAmount;
	}

	public void setTotalTermPremiumAmount(BigDecimal totalTermPremiumAmount) {
		this.totalTermPremiumAmount = totalTermPremiumAmount;
	}
}
