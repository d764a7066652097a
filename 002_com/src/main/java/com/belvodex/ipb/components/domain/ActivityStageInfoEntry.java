package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;

/**
 * Holds one grouped variant of a stage, keyed in ActivityStageInfo's map.
 */
@Internal
public class ActivityStageInfoEntry extends BaseEntity {

	/**
	 * A fixed serial id keeps earlier serialized forms readable while fields stay compatible.
	 */
	private static final long serialVersionUID = 4705790827986965518L;
	private String groupingMarkerValue;
	private String activityStageName;
	/**
	 * Boxed, so null is possible and differs from false.
	 */
	private Boolean hasRulesDefined;
	

	/**
	 * @return the groupingMarkerValue
	 */
	public String getGroupingMarkerValue() {
		return groupingMarkerValue;
	}
	
	/**
	 * @param groupingMarkerValue the groupingMarkerValue to set
	 */
	public void setGroupingMarkerValue(String groupingMarkerValue) {
		this.groupingMarkerValue = groupingMarkerValue;
	}
	
	/**
	 * @return the activityStageName
	 */
	public String getActivityStageName() {
		return activityStageName;
	}
	
	/**
	 * @param activityStageName the activityStageName to set
	 */
	public void setActivityStageName(String activityStageName) {
		this.activityStageName = activityStageName;
	}
	
	/**
	 * @return the hasRulesDefined
	 */
	public Boolean getHasRulesDefined() {
		return hasRulesDefined;
	}
	
	/**
	 * @param hasRulesDefined the hasRulesDefined to set
	 */
	public void setHasRulesDefined(Boolean hasRulesDefined) {
		this.hasRulesDefined = hasRulesDefined;
	}

}
