/*
 * Mutable carrier for one event's data: name, subsystem, product, entities, reference id,
 * serializer, preview id and a free-form property map. A caller fills it through the setters and
 * copyPropertiesFrom. PackageContext's constructor then reads each getter once and copies the
 * properties into its own map, so changes made here after that construction do not reach the
 * package.
 */
package com.belvodex.docgen.api.core;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.HashMap;
import java.util.Map;

/** Stores context for the particular docgen event being propagated.*/
@CanInvoke
public class DocgenEventContext
{
	private String eventName;
	
	private String eventSubsystem;
	private String eventProduct;
	
	private BaseEntity baseEntity;
	private BaseEntity subentity;
	private Object contextEntity;
	private String docgenTicket;
	
	private Long eventRefId;
	
	/**
	 * Never handed out directly; values move in and out only through the two copy methods, which
	 * copy entries (references to the same value objects) rather than the map itself.
	 */
	private final Map<String, Object> properties = new HashMap<String, Object>();
	
	private String serializer;
	
	private String previewId;
	
	/** copies all properties to internal map */
	public void copyPropertiesFrom(Map<String, Object> inProperties) {
		// Entries whose keys already exist are overwritten, so copying {a=1} and then {a=2} leaves
		// a=2; keys absent from the argument are kept.
		properties.putAll(inProperties);
	}
	/** copies all properties from internal properties map to given map */
	public void copyPropertiesTo(Map<String, Object> outProperties) {
		// The same overwrite rule applies in this direction: the target keeps its own keys but
		// loses its values under keys this context also holds.
		outProperties.putAll(properties);
	}
	public String getEventName() {
		return eventName;
	}
	public void setEventName(String eventName) {
		this.eventName = eventName;
	}
	public String getEventSubsystem() {
		return eventSubsystem;
	}
	public void setEventSubsystem(String eventSubsystem) {
		this.eventSubsystem = eventSubsystem;
	}
	public String getEventProduct() {
		return eventProduct;
	}
	public void setEventProduct(String eventProduct) {
		this.eventProduct = eventProduct;
	}
	public BaseEntity getBaseEntity() {
		return baseEntity;
	}
	public void setBaseEntity(BaseEntity baseEntity) {
		this.baseEntity = baseEntity;
	}
	public BaseEntity getSubentity() {
		return subentity;
	}
	public void setSubentity(BaseEntity subentity) {
		this.subentity = subentity;
	}
	public Object getContextEntity() {
		return contextEntity;
	}
	public void setContextEntity(Object contextEntity) {
		this.contextEntity = contextEntity;
	}
	public String getDocgenTicket() {
		return docgenTicket;
	}
	public void setDocgenTicket(String docgenTicket) {
		this.docgenTicket = docgenTicket;
	}
	public Long getEventRefId() {
		return eventRefId;
	}
	public void setEventRefId(Long eventRefId) {
		this.eventRefId = eventRefId;
	}
	
	public String getSerializer() {
		return serializer;
	}
	public void setSerializer(String serializer) {
		this.serializer = serializer;
	}
	public String getPreviewId() {
		return previewId;
	}
	public void setPreviewId(String previewId) {
		this.previewId = previewId;
	}
	
	
}
