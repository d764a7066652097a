/*
 * Holds three separate String-keyed maps of CommissionOverrideStrategyInfo, one per rate kind
 * (flat, graded, heap), each read and replaced as a whole through its getter and setter.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.group.domain.CommissionOverrideStrategyInfo;

import java.util.Map;

@Internal
public class CommissionOverrideInfo {

	/**
	 * Each map is null until its setter runs, and each setter keeps the caller's map itself, so
	 * later changes to that map show through the getter.
	 */
	private Map<String, CommissionOverrideStrategyInfo> flatRateInfo;
	private Map<String, CommissionOverrideStrategyInfo> gradedRateInfo;
	private Map<String, CommissionOverrideStrategyInfo> heapRateInfo;
	
	public Map<String, CommissionOverrideStrategyInfo> getFlatRateInfo() {
		return flatRateInfo;
	}
	public void setFlatRateInfo(Map<String, CommissionOverrideStrategyInfo> flatRateInfo) {
		this.flatRateInfo = flatRateInfo;
	}
	public Map<String, CommissionOverrideStrategyInfo> getGradedRateInfo() {
		return gradedRateInfo;
	}
	public void setGradedRateInfo(
			Map<String, CommissionOverrideStrategyInfo> gradedRateInfo) {
		this.gradedRateInfo = gradedRateInfo;
	}
	public Map<String, CommissionOverrideStrategyInfo> getHeapRateInfo() {
		return heapRateInfo;
	}
	public void setHeapRateInfo(Map<String, CommissionOverrideStrategyInfo> heapRateInfo) {
		this.heapRateInfo = heapRateInfo;
	}
}
