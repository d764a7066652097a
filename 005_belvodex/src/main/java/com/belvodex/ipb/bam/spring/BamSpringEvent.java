/*
 * Abstract base for Spring application events that carry a state name and a correlation id
 * alongside the event source. Subclasses are built through the protected constructor and may
 * override populateFromDTO to copy data from a UserNoteInfo.
 */
package com.belvodex.ipb.bam.spring;

import com.belvodex.ipb.bam.dto.UserNoteInfo;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;

import org.springframework.context.ApplicationEvent;

@Event
@CanInvoke
@CanExtend
public abstract class BamSpringEvent extends ApplicationEvent {

	/**
	 * ApplicationEvent inherits EventObject's rule that a null source throws
	 * IllegalArgumentException.
	 */
	protected BamSpringEvent(Object source) {
		super(source);
	}

	private String stateName;
	private Long   corellationId;
	
	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public Long getCorellationId() {
		return corellationId;
	}

	public void setCorellationId(Long corellationId) {
		this.corellationId = corellationId;
	}
	
	/**
	 * This base version does nothing, so stateName and corellationId stay null until their setters
	 * are called.
	 */
	public void populateFromDTO(UserNoteInfo info) {
		
	}

}
