/*
 * Copies async task data between the persistent AsyncTask entity and the AsyncTaskInfo transfer
 * object. The two static methods mirror each other: each copies the scalar fields and rebuilds the
 * property map one entry at a time, so the result shares no property objects with its source.
 */
package com.belvodex.ipb.base.async.tasks.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.async.tasks.AsyncTaskInfo;
import com.belvodex.ipb.base.async.tasks.AsyncTaskPropertyInfo;
import com.belvodex.ipb.base.async.tasks.domain.AsyncTask;
import com.belvodex.ipb.base.async.tasks.domain.AsyncTaskProperty;

@CanInvoke
public class AsyncTaskUtils {

	/**
	 * The task id is not copied in this direction, so the returned entity has no id until it is
	 * persisted.
	 */
	public static AsyncTask createTaskFromDto(AsyncTaskInfo dto) {
		// A null input yields null instead of an empty task.
		if (dto == null) {
			return null;
		}
		AsyncTask task = new AsyncTask();
		task.setName(dto.getName());
		task.setDomainObjectId(dto.getDomainObjectId());
		task.setParentProcessId(dto.getParentProcessId());
		task.setAdditionalInfo(dto.getAdditionalInfo());
		// Null properties are skipped. Entries are put into the map of the new task, which relies
		// on that map already existing.
		if (dto.getProperties() != null) {
		    for (AsyncTaskPropertyInfo prop : dto.getProperties().values()) {
		    	AsyncTaskProperty property = new AsyncTaskProperty();
		    	property.setName(prop.getName());		    	
		    	property.setTxtValue(prop.getTxtValue());
		    	property.setNumericValue(prop.getNumericValue());
		    	property.setDateValue(prop.getDateValue());
		    	// Keyed by property name, so two properties with the same name collapse into one
		    	// and the last one iterated wins.
		    	task.getProperties().put(property.getName(), property);
		    }
		}
		return task;
	}
	
	public static AsyncTaskInfo createDtoFromTask(AsyncTask task) {
		if (task == null) {
			return null;
		}
		AsyncTaskInfo dto = new AsyncTaskInfo();
		// Only this direction carries the id, so an entity turned into a DTO and back loses its
		// id.
		dto.setTaskId(task.getId());
		dto.setName(task.getName());
		dto.setDomainObjectId(task.getDomainObjectId());
		dto.setParentProcessId(task.getParentProcessId());
		dto.setAdditionalInfo(task.getAdditionalInfo());
		if (task.getProperties() != null) {
		    for (AsyncTaskProperty prop : task.getProperties().values()) {
		    	AsyncTaskPropertyInfo property = new AsyncTaskPropertyInfo();
		    	property.setName(prop.getName());		    	
		    	property.setTxtValue(prop.getTxtValue());
		    	property.setNumericValue(prop.getNumericValue());
		    	property.setDateValue(prop.getDateValue());
		    	dto.getProperties().put(property.getName(), property);
		    }
		}
		return dto;
	}
}
