/*
 * Guava function that maps each rate detail to its rate type, for use wherever a function over
 * rate details is expected.
 */
package com.belvodex.ipb.policy.group.domain;

import com.google.common.base.Function;

class RateDetailRateTypeFunction implements Function<RateDetail, String> {

	final GroupCoverageDefinition groupCoverageDefinition;

	RateDetailRateTypeFunction(GroupCoverageDefinition groupCoverageDefinition) {
		this.groupCoverageDefinition = groupCoverageDefinition;
	}

	@Override
	public String apply(RateDetail rateDetail) {
		return rateDetail.getRateType();
	}

}
