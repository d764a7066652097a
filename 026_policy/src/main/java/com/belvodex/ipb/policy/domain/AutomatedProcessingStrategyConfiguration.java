/*
 * Extends RenewalConfiguration with an underwriter code and two per-stage lookups, each returning
 * a list of strings for the actions before or after a given AutomatedProcessingStageType.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.lookups.RenewalConfiguration;

import java.util.List;

@Internal
public interface AutomatedProcessingStrategyConfiguration extends RenewalConfiguration {
	
	String getUnderwriterCd();

	List<String> getActionsBefore(AutomatedProcessingStageType stageType);

	List<String> getActionsAfter(AutomatedProcessingStageType stageType);

}
