package com.belvodex.ipb.components.ui.runtime.activities.beans;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * This class is used internally in order to store external activity parameters 
 * while processing is transferred to external activities and back.
 * It is used for internal purposes only and you should not manually modify it. 
 *
 */
@Internal
public class ExternalActivityMetadata extends EventsCorrelationInfo 
{
	
	/**
	 * Kept apart from the inherited map, so the fallback in the parent getter never applies to
	 * this class.
	 */
	private Map<String, Long> externalEventCorrelationMap = new HashMap<String, Long>();

	/**
	 * Both accessors use only the external map, ignoring any metadata looked up by init.
	 */
	@Override
	public Map<String, Long> getEventCorrelationMap() 
	{
		return externalEventCorrelationMap;
	}

	@Override
	public void setEventCorrelationMap(Map<String, Long> eventCorrelationMap) 
	{
		this.externalEventCorrelationMap = eventCorrelationMap;
	}

}
