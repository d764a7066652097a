/*
 * Carries one asynchronous document-generation request as a Spring application event. It holds a
 * name, subsystem and product code, up to four reference-number and type pairs, serializer, user
 * and origin data, and a free-form string property map. Instances come from the three-argument
 * constructor, which leaves every entity field null, or from the nested Builder, which checks the
 * name and fills all fields at once. Each new instance draws its own correlation ticket from
 * DocgenTicketHelper, and every field stays mutable afterwards through plain setters.
 */
package com.belvodex.docgen.api.event;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.context.ApplicationEvent;
import org.springframework.util.Assert;

/**
 * Asynchronous docgen event
 *
 */
@Event
@CanInvoke
public class AsyncDocgenEvent extends ApplicationEvent {
	
	/*
	 * subsystem Product definitions for IPB core
	 */
	public static final String PLATFORM = "Platform";
	public static final String CUSTOMER = "Customer";
	public static final String POLICY = "Policy";
	public static final String BILLING = "Billing";
	public static final String CLAIMS = "Claims";
	public static final String REPORTS = "Reports";

	/**
	 * Kept apart from the ApplicationEvent source, which the constructor sets to the same name;
	 * setEventName changes only this field, so getSource keeps the name the event was created
	 * with.
	 */
	protected String eventName;
	
	/**
	 * Set once per instance in the constructor and replaceable only through setDocgenTicket.
	 */
	protected String docgenTicket;
	
	protected Long eventRefId;
	
	protected String subsystem;
	
	protected String productCd;
	
	protected String entityRefNo;
	
	protected String entityType;
	
	protected String subentityRefNo;
	
	protected String subentityType;
	
	protected String contextEntityRefNo;
	
	protected String contextEntityType;
	
	protected String indexEntityRefNo;
	
	protected String indexEntityType;
	
	/**
	 * This field, userLoginName and the two origin fields below are not constructor parameters;
	 * they are filled after construction, either by Builder.build or by their setters.
	 */
	protected String serializer;
	
	protected String userLoginName;
	
	protected Date originTimestamp;
	
	protected Long originSequenceNumber;
	
	/**
	 * Event associated properties to carry additional context data to addressing handlers.
	 */
	protected Map<String, String> properties = new HashMap<>();
	
	/**
	 * Leaves the entity, subentity, context and index fields null; set them with setters
	 * afterwards or use the Builder to supply them in one step.
	 */
	public AsyncDocgenEvent(String name, String subsystem, String productCd) {
		this(name, subsystem, productCd, null, null, null, null, null, null, null, null);
	}
	
	/**
	 * Reached only from the public constructor and Builder.build. The argument order is name,
	 * subsystem, product code, then reference number before type for the entity, subentity,
	 * context and index pairs, while Builder declares its fields type first, so both call sites
	 * must keep this order.
	 */
	private AsyncDocgenEvent(String name, String subsystem, String productCd, String entityRefNo, String entityType, String subentityRefNo, String subentityType, String contextEntityRefNo, String contextEntityType, String indexEntityRefNo, String indexEntityType) {
		super(name);
		eventName = name;
		// A fresh ticket is drawn on every construction, so an event built with the same field
		// values as another does not share its ticket unless setDocgenTicket is called.
		docgenTicket = DocgenTicketHelper.generateDocgenCorrelationId();
		this.subsystem = subsystem;
		this.productCd = productCd;
		this.entityRefNo = entityRefNo;
		this.entityType = entityType;
		this.subentityRefNo = subentityRefNo;
		this.subentityType = subentityType;
		this.contextEntityRefNo = contextEntityRefNo;
		this.contextEntityType = contextEntityType;
		this.indexEntityRefNo = indexEntityRefNo;
		this.indexEntityType = indexEntityType;
	}

	@Override
	public String toString() {
		// Prints only name, subsystem, product code and ticket; entity fields, serializer and
		// properties are left out.
		return "AsyncDocgenEvent[" + eventName + ", subsystem=" + subsystem + ", productCd=" + productCd + ", ticket=" + docgenTicket + "]";
	}
	
	/**
	 * Extension method for ease property handling. Null values are not stored.
	 *
	 * @param key property name
	 * @param value optional property value
	 * @return this event
	 */
	public AsyncDocgenEvent setProperty(String key, String value) {
		// Passing null leaves any existing entry for the key in place rather than removing it, and
		// still returns this event so chained calls continue.
		if (value == null) {
			return this;
		}
		properties.put(key, value);
		return this;
	}
	
	/**
	 * Returns the event associated properties.
	 * 
	 * @return property entries
	 */
	public Set<Map.Entry<String, String>> allProperties() {
		// Returns the backing HashMap's own entry set view, so removing an entry through it
		// removes the property from this event.
		return properties.entrySet();
	}
	
	/**
	 * Set event name, this name would differentiate single events on subsystem level
	 * @param name
	 */
	public void setEventName(String name) {
		// Changes only eventName; the ApplicationEvent source set in the constructor keeps the
		// original name.
		eventName = name;
	}
	
	/**
	 * Get event name
	 * @return
	 */
	public String getEventName() {
		return eventName;
	}
	
	/**
	 * Get subsystem name
	 * @return
	 */
	public String getSubsystem() {
		return subsystem;
	}

	/**
	 * Set subsystem name
	 * @param subsystem
	 */
	public void setSubsystem(String subsystem) {
		this.subsystem = subsystem;
	}
	
	/**
	 * Get product code
	 * @return
	 */
	public String getProductCd() {
		return productCd;
	}
	
	/**
	 * Set product code
	 * @param productCd
	 */
	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}
	
	/**
	 * Get Docgen ticket
	 * @return
	 */
	public String getDocgenTicket() {
		return docgenTicket;
	}
	
	/**
	 * Set Docgen ticket
	 * @param docgenTicket
	 */
	public void setDocgenTicket(String docgenTicket) {
		// Replaces the ticket drawn in the constructor; no check is made for null or format.
		this.docgenTicket = docgenTicket;
	}
	
	/**
	 * Get Entity Reference no
	 * @return
	 */
	public String getEntityRefNo() {
		return entityRefNo;
	}

	/**
	 * Set entity Reference no
	 * @param entityRefNo
	 */
	public void setEntityRefNo(String entityRefNo) {
		this.entityRefNo = entityRefNo;
	}

	/**
	 * Get entity type
	 * @return
	 */
	public String getEntityType() {
		return entityType;
	}
	
	/**
	 * Set entity type
	 * @param entityType
	 */
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}


    /**
	 * Get sub entity Reference no
	 * @return
	 */
	public String getSubentityRefNo() {
		return subentityRefNo;
	}

	/**
	 * Set sub entity Reference no
	 * @param entityRefNo
	 */
	public void setSubentityRefNo(String entityRefNo) {
		this.subentityRefNo = entityRefNo;
	}
	
	/**
	 * Get sub entity type
	 * @return
	 */
	public String getSubentityType() {
		return subentityType;
	}

	/**
	 * Set subentity type
	 * @param subentityType
	 */
	public void setSubentityType(String subentityType) {
		this.subentityType = subentityType;
	}
	
	/**
	 * Get context entity reference no
	 * @return
	 */
	public String getContextEntityRefNo() {
		return contextEntityRefNo;
	}
	
	/**
	 * Set context entity reference no
	 * @param contextEntityRefNo
	 */
	public void setContextEntityRefNo(String contextEntityRefNo) {
		this.contextEntityRefNo = contextEntityRefNo;
	}
	
	/**
	 * Get context entity type
	 * @return
	 */
	public String getContextEntityType() {
		return contextEntityType;
	}
	
	/**
	 * Set context entity type
	 * @param contextEntityType
	 */
	public void setContextEntityType(String contextEntityType) {
		this.contextEntityType = contextEntityType;
	}

	/**
	 * Null unless set through this setter or by Builder.build, since no constructor assigns it.
	 */
	public String getSerializer() {
		return serializer;
	}

	public void setSerializer(String serializer) {
		this.serializer = serializer;
	}
	
	
	public String getIndexEntityRefNo() {
		return indexEntityRefNo;
	}

	public void setIndexEntityRefNo(String indexEntityRefNo) {
		this.indexEntityRefNo = indexEntityRefNo;
	}

	public String getIndexEntityType() {
		return indexEntityType;
	}

	public void setIndexEntityType(String indexEntityType) {
		this.indexEntityType = indexEntityType;
	}
	
	public String getUserLoginName() {
		return userLoginName;
	}

	public void setUserLoginName(String userLoginName) {
		this.userLoginName = userLoginName;
	}

	public Date getOriginTimestamp() {
		return originTimestamp;
	}

	public void setOriginTimestamp(Date originTimestamp) {
		this.originTimestamp = originTimestamp;
	}

	public Long getOriginSequenceNumber() {
		return originSequenceNumber;
	}

	public void setOriginSequenceNumber(Long originSequenceNumber) {
		this.originSequenceNumber = originSequenceNumber;
	}

	/**
	 * Collects fields through chained setters and creates the event in build; it has no slot for
	 * properties, so those are added with setProperty on the built event.
	 */
	@CanInvoke
	public static class Builder {
		protected String eventName;
		protected String subsystem;
		protected String productCd;
		protected String entityType;
		protected String entityRefNo;
		protected String subentityType;
		protected String subentityRefNo;
		protected String contextEntityType;
		protected String contextEntityRefNo;
		protected String indexEntityType;
		protected String indexEntityRefNo;
		protected String serializer;
		protected String userLoginName;
		protected Date originTimestamp;
		protected Long originSequenceNumber;
		
		/**
		 * Each call creates a new event with its own ticket, so one Builder can produce several
		 * events that share every field except the ticket.
		 */
		public AsyncDocgenEvent build() {
			// Spring's Assert.notNull throws IllegalArgumentException with this message when no
			// name was set; every other field may stay null.
			Assert.notNull(eventName, 
				"Error, eventName field may not be null! " +
				"Please make sure to setEventName(...) when building the Docgen Event."
			);
			AsyncDocgenEvent event = new AsyncDocgenEvent(
				eventName,
				subsystem,
				productCd,
				entityRefNo,
				entityType,
				subentityRefNo,
				subentityType,
				contextEntityRefNo,
				contextEntityType,
				indexEntityRefNo,
				indexEntityType
			);
			// These four values are not constructor parameters, so they are applied through the
			// event's setters right after construction.
			event.setSerializer(serializer);
			event.setUserLoginName(userLoginName);
			event.setOriginTimestamp(originTimestamp);
			event.setOriginSequenceNumber(originSequenceNumber);
			return event;
		}

		public String getEventName() {
			return eventName;
		}
		/**
		 * Required before build; the value becomes both the event name and the ApplicationEvent
		 * source.
		 */
		public Builder setEventName(String eventName) {
			this.eventName = eventName;
			return this;
		}

		public String getSubsystem() {
			return subsystem;
		}
		public Builder setSubsystem(String subsystem) {
			this.subsystem = subsystem;
			return this;
		}

		public String getProductCd() {
			return productCd;
		}
		public Builder setProductCd(String productCd) {
			this.productCd = productCd;
			return this;
		}
		public String getEntityType() {
			return entityType;
		}
		public Builder setEntityType(String entityType) {
			this.entityType = entityType;
			return this;
		}
		public String getEntityRefNo() {
			return entityRefNo;
		}
		public Builder setEntityRefNo(String entityRefNo) {
			this.entityRefNo = entityRefNo;
			return this;
		}

		public String getSubentityType() {
			return subentityType;
		}

		public Builder setSubentityType(String subentityType) {
			this.subentityType = subentityType;
			return this;
		}

		public String getSubentityRefNo() {
			return subentityRefNo;
		}

		public Builder setSubentityRefNo(String subentityRefNo) {
			this.subentityRefNo = subentityRefNo;
			return this;
		}
		
		public String getContextEntityType() {
			return contextEntityType;
		}

		public Builder setContextEntityType(String contextEntityType) {
			this.contextEntityType = contextEntityType;
			return this;
		}

		public String getContextEntityRefNo() {
			return contextEntityRefNo;
		}

		public Builder setContextEntityRefNo(String contextEntityRefNo) {
			this.contextEntityRefNo = contextEntityRefNo;
			return this;
		}

		public String getIndexEntityType() {
			return indexEntityType;
		}

		public Builder setIndexEntityType(String indexEntityType) {
			this.indexEntityType = indexEntityType;
			return this;
		}

		public String getIndexEntityRefNo() {
			return indexEntityRefNo;
		}

		public Builder setIndexEntityRefNo(String indexEntityRefNo) {
			this.indexEntityRefNo = indexEntityRefNo;
			return this;
		}

		public String getSerializer() {
			return serializer;
		}
		public Builder setSerializer(String serializer) {
			this.serializer = serializer;
			return this;
		}

		public String getUserLoginName() {
			return userLoginName;
		}
		public Builder setUserLoginName(String userLoginName) {
			this.userLoginName = userLoginName;
			return this;
		}

		public Date getOriginTimestamp() {
			return originTimestamp;
		}
		public Builder setOriginTimestamp(Date originTimestamp) {
			this.originTimestamp = originTimestamp;
			return this;
		}

		public Long getOriginSequenceNumber() {
			return originSequenceNumber;
		}
		public Builder setOriginSequenceNumber(Long originSequenceNumber) {
			this.originSequenceNumber = originSequenceNumber;
			return this;
		}
		
	}

	/**
	 * Returns a new empty Builder on each call, so builder state is never shared between callers.
	 */
	public static Builder builder() {
		return new Builder();
	}

}
