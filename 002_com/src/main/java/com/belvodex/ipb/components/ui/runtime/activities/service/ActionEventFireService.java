package com.belvodex.ipb.components.ui.runtime.activities.service;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.ui.runtime.activities.beans.EventsCorrelationInfo;

/**
 * Each action event has two overloads. The longer one adds externalActivityMetadataName, the same
 * kind of session key EventsCorrelationInfo uses to find its metadata.
 */
@CanExtend
@CanInvoke
public interface ActionEventFireService {
	
	/**
	 * Fires an event notifying that an action is being performed. 
	 * @param actionName
	 * @param activityName
	 * @param activityTaskId
	 * @param componentInfo
	 * @param eventsCorrelationInfo
	 * @param rootEntityType
	 */
	void fireEventOnActionStarted(String activityName, String actionName, Double activityTaskId, ComponentInfo componentInfo, EventsCorrelationInfo eventsCorrelationInfo, RootEntityType rootEntityType);
	
	/**
	 * Fires an event notifying that an action is being performed. 
	 * @param actionName
	 * @param activityName
	 * @param activityTaskId
	 * @param componentInfo
	 * @param eventsCorrelationInfo
	 * @param rootEntityType
	 * @param externalActivityMetadataName
	 */
	void fireEventOnActionStarted(String activityName, String actionName, Double activityTaskId, ComponentInfo componentInfo, 
EventsCorrelationInfo eventsCorrelationInfo, RootEntityType rootEntityType, String externalActivityMetadataName);
	
	/**
	 * Fires an event notifying that action Cancel is being performed.
	 * @param componentInfo
	 * @param eventsCorrelationInfo 
	 * @param rootEntityType
	 */
	void fireEventOnActionCanceled(ComponentInfo componentInfo, EntityConfiguration entityConfiguration, EventsCorrelationInfo eventsCorrelationInfo, String componentName, RootEntityType rootEntityType);
	
	/**
	 * Fires an event notifying that action Cancel is being performed.
	 * @param componentInfo
	 * @param eventsCorrelationInfo 
	 * @param rootEntityType
	 * @param externalActivityMetadataName
	 */
	void fireEventOnActionCanceled(ComponentInfo componentInfo, EntityConfiguration entityConfiguration, EventsCorrelationInfo eventsCorrelationInfo, String componentName, RootEntityType rootEntityType, String externalActivityMetadataName);
	
	/**
	 * Fires an event notifying that action Finish is being performed.
	 * @param componentInfo
	 * @param eventsCorrelationInfo 
	 * @param rootEntityType
	 */
	void fireEventOnActionFinished(ComponentInfo componentInfo, EntityConfiguration entityConfiguration, EventsCorrelationInfo eventsCorrelationInfo, String componentName, RootEntityType rootEntityType);
	
	/**
	 * Fires an event notifying that action Finish is being performed.
	 * @param componentInfo
	 * @param eventsCorrelationInfo 
	 * @param rootEntityType
	 * @param externalActivityMetadataName
	 */
	void fireEventOnActionFinished(ComponentInfo componentInfo, EntityConfiguration entityConfiguration, EventsCorrelationInfo eventsCorrelationInfo, String componentName, RootEntityType rootEntityType, String externalActivityMetadataName);
	
}
