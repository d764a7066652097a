/*
 * Supplies an event-correlation map of string keys to Long values. The map comes either from this
 * bean's own field or from an ExternalActivityMetadata object looked up in the JSF session map
 * under externalActivityMetadataName. The name must be set before init() runs, and init() must run
 * before the getter can prefer the session object.
 */
package com.belvodex.ipb.components.ui.runtime.activities.beans;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.HashMap;
import java.util.Map;

import javax.faces.context.FacesContext;

@CanInvoke
public class EventsCorrelationInfo {

	private String externalActivityMetadataName;

	private ExternalActivityMetadata externalActivityMetadata;

	private Map<String, Long> eventCorrelationMap = new HashMap<String, Long>();
	
	public void init()
	{	
		FacesContext currentInstance = FacesContext.getCurrentInstance();
		if(currentInstance != null)
		{
			this.externalActivityMetadata = (ExternalActivityMetadata) currentInstance.getExternalContext().getSessionMap()
																					  .get(externalActivityMetadataName);
		}		
	}

	
	public Map<String, Long> getEventCorrelationMap() 
	{		
		// A session object whose map is empty falls back to this bean's own map, so a map given
		// through setEventCorrelationMap is not hidden by an empty external one.
		if (externalActivityMetadata != null && externalActivityMetadata.getEventCorrelationMap().size() > 0) 
		{
			return externalActivityMetadata.getEventCorrelationMap();
		}
		
		return eventCorrelationMap;
	}

	public void setEventCorrelationMap(Map<String, Long> eventCorrelationMap) 
	{
        this.eventCorrelationMap = eventCorrelationMap;
    }

	public String getExternalActivityMetadataName() 
	{
		return externalActivityMetadataName;
	}

	public void setExternalActivityMetadataName(String externalActivityMetadataName) 
	{
		this.externalActivityMetadataName = externalActivityMetadataName;
	}
	
	public ExternalActivityMetadata getExternalActivityMetadata() 
	{
		return externalActivityMetadata;
	}
	
}
