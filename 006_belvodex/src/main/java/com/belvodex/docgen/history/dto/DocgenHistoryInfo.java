/*
 * Flat data carrier for one docgen history result. It pairs the row's id, event name and package
 * name with the parent event's id, subsystem, product code and target entity fields, which are
 * also the finders' filter criteria. The only constructor takes all nine values, so every instance
 * starts fully populated, though each field can still be changed through its setter.
 */
package com.belvodex.docgen.history.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class DocgenHistoryInfo {

	private Long id;
	private String eventName;
	private String packageName;
	private Long parentEventId;
	private String subsystem;
	private String productCd;
	private String entityRefNo;
	private String entityType;
	private Long entityId;

	/**
	 * Arguments are positional and six of them are Strings, so passing, say, subsystem and
	 * productCd in swapped order compiles silently; callers must keep this exact order.
	 */
	public DocgenHistoryInfo(Long id, String eventName, String packageName, Long parentEventId, String subsystem, String productCd, String entityRefNo, String entityType, Long entityId) {
		this.id = id;
		this.eventName = eventName;
		this.packageName = packageName;
		this.parentEventId = parentEventId;
		this.subsystem = subsystem;
		this.productCd = productCd;
		this.entityRefNo = entityRefNo;
		this.entityType = entityType;
		this.entityId = entityId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public Long getParentEventId() {
		return parentEventId;
	}

	public void setParentEventId(Long parentEventId) {
		this.parentEventId = parentEventId;
	}

	public String getSubsystem() {
		return subsystem;
	}

	public void setSubsystem(String subsystem) {
		this.subsystem = subsystem;
	}

	public String getProductCd() {
		return productCd;
	}

	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}

	public String getEntityRefNo() {
		return entityRefNo;
	}

	public void setEntityRefNo(String entityRefNo) {
		this.entityRefNo = entityRefNo;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public Long getEntityId() {
		return entityId;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

}
