/*
 * Builds a DocgenEventContext from one of three event sources: a stored event entity, a live
 * DocgenEvent or a ManualDocgenEvent. Each build copies name, subsystem, product, ticket,
 * reference id, serializer and properties into a new context. Every call returns a fresh context.
 * The overloads differ only in which fields their source carries, and the compile-time type of the
 * argument picks the overload.
 */
package com.belvodex.docgen.core.impl;

import com.belvodex.docgen.api.core.DocgenEventContext;
import com.belvodex.docgen.api.event.DocgenEvent;
import com.belvodex.docgen.api.event.ManualDocgenEvent;
import com.belvodex.docgen.history.domain.DocgenEventEntity;
import com.belvodex.docgen.history.domain.DocgenEventProperty;
import com.belvodex.ipb.base.annotations.Internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class to build docgen event contexts from different types of docgen events.
 */
@Internal
public class DocgenEventContextHelper {

	/**
	 * A stored entity has no base or context entity or preview id, so those stay unset; the entity
	 * id becomes the event ref id and its stored properties are copied.
	 */
	public DocgenEventContext buildEventContext(DocgenEventEntity event) {
		DocgenEventContext context = new DocgenEventContext();
		context.setEventName(event.getEventName());
		context.setEventSubsystem(event.getSubsystem());
		context.setEventProduct(event.getProductCd());
		context.setDocgenTicket(event.getDocgenTicket());
		context.setEventRefId(event.getId());
		context.setSerializer(event.getSerializer());
		// Stored properties are keyed by each property's own name, not by the entity's map key, so
		// if two share a name the later one in iteration order wins. A null property map leaves
		// the context with an empty copy.
		Map<String, Object> properties = new HashMap<String, Object>();
		if (event.getProperties() != null) {
			for (DocgenEventProperty property : event.getProperties().values()) {
				properties.put(property.getPropName(), property.getPropValue());
			}
		}
		context.copyPropertiesFrom(properties);
		return context;
	}
	
	/**
	 * The live and manual overloads copy the same fields, including base and context entities and
	 * preview id. Both pass the event's property map directly to copyPropertiesFrom without a null
	 * check.
	 */
	public DocgenEventContext buildEventContext(DocgenEvent event) {
		DocgenEventContext context = new DocgenEventContext();
		context.setEventName(event.getName());
		context.setEventSubsystem(event.getSubsystem());
		context.setEventProduct(event.getProductCd());
		context.setBaseEntity(event.getBaseEntity());
		context.setContextEntity(event.getContextEntity());
		context.setDocgenTicket(event.getDocgenTicket());
		context.setEventRefId(event.getEventRefId());
		context.setSerializer(event.getSerializer());
		context.setPreviewId(event.getPreviewId());
		context.copyPropertiesFrom(event.getProperties());
		return context;
	}
	
	public DocgenEventContext buildEventContext(ManualDocgenEvent event) {
		DocgenEventContext context = new DocgenEventContext();
		context.setEventName(event.getName());
		context.setEventSubsystem(event.getSubsystem());
		context.setEventProduct(event.getProductCd());
		context.setBaseEntity(event.getBaseEntity());
		context.setContextEntity(event.getContextEntity());
		context.setDocgenTicket(event.getDocgenTicket());
		context.setEventRefId(event.getEventRefId());
		context.setSerializer(event.getSerializer());
		context.setPreviewId(event.getPreviewId());
		context.copyPropertiesFrom(event.getProperties());
		return context;
	}
	
}
