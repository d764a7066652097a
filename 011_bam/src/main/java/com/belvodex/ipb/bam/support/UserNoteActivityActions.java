/*
 * Turns attributes on the JSF component that triggered an action into Spring application events
 * about a note. processActivity reads the event bean id and status from the component,
 * createActivityEvent gets that bean from the bean factory and fills it from the note, and
 * publishEvent sends it. All events sent within one JSF view share a correlation id kept in the
 * view map.
 */
package com.belvodex.ipb.bam.support;

import com.belvodex.ipb.bam.dto.UserNoteInfo;
import com.belvodex.ipb.bam.event.BaseNoteEvent;
import com.belvodex.ipb.bam.event.NoteActivityStatus;
import com.belvodex.ipb.bam.spring.BamSpringEvent;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;
import org.springframework.transaction.annotation.Transactional;

@CanInvoke
public class UserNoteActivityActions implements Serializable, BeanFactoryAware, ApplicationEventPublisherAware {

	private BeanFactory beanFactory;
	private ApplicationEventPublisher applicationEventPublisher;

	@Transactional
	public void processActivity(UserNoteInfo userNote, ActionEvent event) {
		Map<String, Object> attributes = event.getComponent().getAttributes();
		String eventId = (String) attributes.get("activity_eventId");
		if (eventId != null) {
			publishEvent(createActivityEvent(userNote, eventId, (String) attributes.get("activity_status")));
		}
	}

	/**
	 * status must be the exact name of a NoteActivityStatus constant, or valueOf throws
	 * IllegalArgumentException. For events that are not BaseNoteEvent, status is ignored.
	 */
	protected BamSpringEvent createActivityEvent(UserNoteInfo userNote, String eventId, String status) {
		BamSpringEvent activityEvent = beanFactory.getBean(eventId, BamSpringEvent.class);
		activityEvent.populateFromDTO(userNote);
		if (status != null && activityEvent instanceof BaseNoteEvent) {
			((BaseNoteEvent) activityEvent).setStatus(NoteActivityStatus.valueOf(status));
		}
		return activityEvent;
	}

	/**
	 * The first event in a view has no stored id. After it is published, its correlation id is
	 * saved in the view map, and later events in the same view are given that id before
	 * publishing.
	 */
	protected void publishEvent(BamSpringEvent activityEvent) {
		Map<String, Object> viewMap = FacesContext.getCurrentInstance().getViewRoot().getViewMap();
		Long activityCorrelationId = (Long) viewMap.get("activityCorrelationId");
		if (activityCorrelationId != null) {
			activityEvent.setCorellationId(activityCorrelationId);
		}
		applicationEventPublisher.publishEvent(activityEvent);
		viewMap.put("activityCorrelationId", activityEvent.getCorellationId());
	}

	@Required
	public void setApplicationEventPublisher(ApplicationEventPublisher applicationEventPublisher) {
		this.applicationEventPublisher = applicationEventPublisher;
	}

	@Required
	public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
		this.beanFactory = beanFactory;
	}
}
