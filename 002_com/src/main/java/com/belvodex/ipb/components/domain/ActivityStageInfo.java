package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * A stage together with its per-group variants, each held as an entry under a string key.
 */
@Internal
public class ActivityStageInfo extends BaseEntity {
	
	private static final long serialVersionUID = 1L;
	
	private String activityStageName;
	private String actionName;
	/**
	 * Boxed, so null is a third state distinct from true and false.
	 */
	private Boolean hasRulesDefined;
	private Map<String, ActivityStageInfoEntry> groupActivityStages;
	
	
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
	 * @return the actionName
	 */
	public String getActionName() {
		return actionName;
	}
	
	/**
	 * @param actionName the actionName to set
	 */
	public void setActionName(String actionName) {
		this.actionName = actionName;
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

	/**
	 * @return the groupActivityStages
	 */
	public Map<String, ActivityStageInfoEntry> getGroupActivityStages() {
		// Never returns null. The map is created on first read, even after the setter has nulled
		// it. Callers get the live map and can add entries to it directly.
		if (groupActivityStages == null) {
			groupActivityStages = new HashMap<String, ActivityStageInfoEntry>();
		}
		return groupActivityStages;
	}

	/**
	 * @param groupActivityStages the groupActivityStages to set
	 */
	public void setGroupActivityStages(
			Map<String, ActivityStageInfoEntry> groupActivityStages) {
		this.groupActivityStages = groupActivityStages;
	}
	
}
