/*
 * Describes a status by its code, display value, the entity type it applies to, and whether it
 * allows rating factor disabling. The display value is looked up in the status-labels resource
 * bundle using the status code. When that lookup gives nothing usable, the value set through
 * setStatusDisplayValue is kept.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

/**
 * Descriptor of a Status entry.
 */
@CanInvoke
public class StatusDescriptor
{
	private static final String MESSAGE_FILE = "components/bundles/status-labels";
		
	private String statusCd;
	private String statusDisplayValue;
	private EntityType appliesToEntity;
	/**
	 * Defaults to false rather than null.
	 */
	private Boolean allowsRatingFactorDisabling = false;
	
	
	/**
	 * @return status code
	 */
	public String getStatusCd()
	{
		return statusCd;
	}
	
	public void setStatusCd(String statusCd)
	{
		this.statusCd = statusCd;
	}
	
	/**
	 * @return status display value
	 */
	public String getStatusDisplayValue()
	{
		// A non-empty bundle entry overwrites the statusDisplayValue field itself, so a value
		// passed to setStatusDisplayValue is replaced on the next read. A null or empty lookup
		// result returns the stored value unchanged.
		String i18NStatusDisplayValue = getI18NStatusDisplayValue();
		if ((i18NStatusDisplayValue != null) && (i18NStatusDisplayValue.length() > 0)){
			statusDisplayValue = i18NStatusDisplayValue;
		}
		return statusDisplayValue;
	}
	
	public void setStatusDisplayValue(String statusDisplayValue)
	{
		this.statusDisplayValue = statusDisplayValue;
	}
	
	/**
	 * @return owner entity type
	 */
	public EntityType getAppliesToEntity()
	{
		return appliesToEntity;
	}
	
	public void setAppliesToEntity(EntityType appliesToEntity)
	{
		this.appliesToEntity = appliesToEntity;
	}
	
	private String getI18NStatusDisplayValue(){
		String key = getStatusCd();
		
		// Uses the status code as the bundle key and passes an empty string as the default.
		String i18NStatusDisplayValue = ResourceBundleUtils.getString(MESSAGE_FILE,key, ""); 

		return i18NStatusDisplayValue;
	}

	public Boolean getAllowsRatingFactorDisabling() {
		return allowsRatingFactorDisabling;
	}

	public void setAllowsRatingFactorDisabling(Boolean allowsRatingFactorDisabling) {
		this.allowsRatingFactorDisabling = allowsRatingFactorDisabling;
	}
}
