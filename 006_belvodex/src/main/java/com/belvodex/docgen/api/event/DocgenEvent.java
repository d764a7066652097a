package com.belvodex.docgen.api.event;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.springframework.context.ApplicationEvent;

/**
 * Base event interface to start docgen processing
 */
@Event
@CanInvoke
@CanExtend
public class DocgenEvent extends ApplicationEvent {
	
	/*
	 * application Product definitions for IPB core
	 */
	public static final String PLATFORM = "Platform";
	/**
	 * Plain labels for the subsystem field; nothing in this class checks subsystem against them.
	 */
	public static final String CUSTOMER = "Customer";
	public static final String POLICY = "Policy";
	public static final String BILLING = "Billing";
	public static final String CLAIMS = "Claims";
	public static final String REPORTS = "Reports";
	
	/**
	 * Key read by getBaseEntity from the deprecated property map.
	 */
	protected final static String BASE_ENTITY_PROPERTY = "_BASE_ENTITY";
	@Deprecated
	public final static String SERIALIZER_PROPERTY = "_SERIALIZER";
	@Deprecated
	public final static String PREVIEW_ID_PROPERTY = "_PREVIEW_ID";
	
	/**
	 * Event name
	 */
	protected String mName;
	
	/**
	 * Docgen ticket
	 */
	protected String docgenTicket;
	
	/**
	 * Event Reference ID
	 */
	protected Long eventRefId;
	
	/**
	 * Event Context entity
	 */
	protected Object mContextEntity;
	
	/**
	 * BaseEntity that is context entity for event
	 */
	protected BaseEntity baseEntity;
	
	/**
	 * Event properties
	 * @deprecated docgen event parameters are now provided via explicit event interface
	 */
	@Deprecated
	protected Map<String, Object> mProperties;
	
	/**
	 * Product where application or subsystem belongs to
	 */
	protected String subsystem;
	/**
	 * code of the policy product operating with this object
	 */
	protected String productCd;
	/**
	 * Main refNo associated with the event
	 */
	protected String entityRefNo;
	/**
	 * Main entity type associated with refNo
	 */
	protected String entityType;
	/**
	 * Main entity database Id
	 */
	protected Long entityId;
	/**
	 * Additional subentity Reference number
	 */
	protected String subentityRefNo;
	/**
	 * Entity type of the additional object 
	 */
	protected String subentityType;
	/**
	 * Additional subentity database Id
	 */
	protected Long subentityId;
	/**
	 * Context entity Reference number, which is optional for triggering document generation for upper hierarchical sub-transactions
	 */
	protected String contextEntityRefNo;
	
	/**
	 * Context entity type, which is optional for triggering document generation for upper hierarchical sub-transactions
	 */
	protected String contextEntityType;
	
	/**
	 * Serializer for indicating which implemetation of serializer plugin has to be used during the doc generation.
	 */
	protected String serializer;
	
	/**
	 * Additional preview id
	 */
	protected String previewId;
	
	/**
	 * Created lazily by generateDocgenCorrelationId. Volatile makes a stored instance visible to
	 * other threads; concurrent first calls may each create one, and the last write is kept.
	 */
	protected static volatile SecureRandom secureRandom;
	
	
	/**
	 * The source must be a String, or the cast throws ClassCastException. A null source passes the
	 * cast but is rejected by ApplicationEvent with IllegalArgumentException.
	 */
	public DocgenEvent(Object source) {
		this((String) source, null, null, null, null, null, null, null, null, null, null);
		
	}
	
	/**
	 * Generate a long value from a non-blocking prng sha1 hashing based rng
	 * @return the generated value as a string
	 */
	public static String generateDocgenCorrelationId() {
		try {
			// Created on first use, so the first event pays the setup cost.
			if (secureRandom == null) {
				secureRandom = SecureRandom.getInstance("SHA1PRNG");
			}
			// Gives a decimal string of at most 19 digits. If nextLong returns Long.MIN_VALUE,
			// Math.abs returns it unchanged and the string starts with a minus sign.
			return Long.toString(Math.abs(secureRandom.nextLong()));
		} catch (NoSuchAlgorithmException e) {
			// Unchecked, so a missing algorithm surfaces from every constructor as a
			// RuntimeException.
			throw new RuntimeException("Error generating unique correlation ticket id for DocgenEvent instance: ", e);
		}
	}

	/**
	 * Constructs a DocgenEvent with given initial parameters
	 * @param name event name
	 * @param subsystem source subsystem name
	 * @param productCd product code
	 */
	public DocgenEvent(String name, String subsystem, String productCd) {
		// Entity, subentity and context fields stay null; name must be non-null because it becomes
		// the event source.
		this(name, subsystem, productCd, null, null, null, null, null, null);
	}

	/**
	 * Constructs a DocgenEvent with given initial parameters
	 * @param subsystem source subsystem name
	 * @param productCd product code
	 * @param name event name
	 * @param entityRefNo Reference number of the source entity
	 * @param entityType Type of source entity
	 * @param entityId Database ID of the source entity
	 */
	public DocgenEvent(String name, String subsystem, String productCd, 
			String entityRefNo, String entityType, Long entityId) {
		this(name, subsystem, productCd, entityRefNo, entityType, entityId, null, null, null, null, null);
	}

	/**
	 * Constructs a DocgenEvent with given initial parameters
	 * @param name event name
	 * @param subsystem source subsystem name
	 * @param productCd product code
	 * @param entityRefNo Reference number of the source entity
	 * @param entityType Type of source entity
	 * @param entityId Database ID of the source entity
	 * @param subentityRefNo Reference number of the additional entity
	 * @param subentityType Type of additional entity
	 * @param subentityId Database id of the additional entity
	 */
	public DocgenEvent(String name, String subsystem, String productCd,
			String entityRefNo, String entityType, Long entityId,
			String subentityRefNo, String subentityType, Long subentityId) {
		this(name, subsystem, productCd, entityRefNo, entityType, entityId,
				subentityRefNo, subentityType, subentityId, null, null);
	}
	
	/**
	 * Constructs a DocgenEvent with given initial parameters
	 * @param name event name
	 * @param subsystem source subsystem name
	 * @param productCd product code
	 * @param entityRefNo Reference number of the source entity
	 * @param entityType Type of source entity
	 * @param entityId Database ID of the source entity
	 * @param subentityRefNo Reference number of the additional entity
	 * @param subentityType Type of additional entity
	 * @param subentityId Database id of the additional entity
	 * @param contextEntityRefNo Reference number of the context entity for upper hierarchical sub-transactions
	 * @param contextEntityType Context entity type
	 */
	public DocgenEvent(String name, String subsystem, String productCd,
			String entityRefNo, String entityType, Long entityId,
			String subentityRefNo, String subentityType, Long subentityId, 
			String contextEntityRefNo, String contextEntityType) {
		
		// The name becomes the ApplicationEvent source; a null name throws
		// IllegalArgumentException.
		super(name);
		mName = name;
		// Tickets come from this class's own generator, not from DocgenTicketHelper.
		docgenTicket = generateDocgenCorrelationId();
		this.subsystem = subsystem;
		this.productCd = productCd;
		this.entityRefNo = entityRefNo;
		this.entityType = entityType;
		this.entityId = entityId;
		this.subentityRefNo = subentityRefNo;
		this.subentityType = subentityType;
		this.subentityId = subentityId;
		this.contextEntityRefNo = contextEntityRefNo;
		this.contextEntityType = contextEntityType;
	}
	
	/**
	 * Set event name, this name would differentiate single events on subsystem level
	 * @param name
	 */
	public void setName(String name) {
		// Changes only mName; getSource() still returns the name given at construction.
		mName = name;
	}
	
	/**
	 * Get event name
	 * @return
	 */
	public String getName() {
		return mName;
	}
	
	/**
	 * Set Context entity
	 * @param contextEntity
	 */
	public void setContextEntity(Object contextEntity) {
		mContextEntity = contextEntity;
	}
	
	/**
	 * Get Context entity
	 * @return
	 */
	public Object getContextEntity() {
		return mContextEntity;
	}

	/**
	 * Sets the base entity.
	 *
	 * @param baseEntity
	 *            the new base entity
	 */
	public void setBaseEntity(BaseEntity baseEntity) {
		this.baseEntity = baseEntity;
	}
	
	/**
	 * get BaseEntity instance directly, via event property or from the context entity
	 * 
	 * @return BaseEntity associated with the event
	 */
	public BaseEntity getBaseEntity() {
		// Lookup order: the explicit field first, then the _BASE_ENTITY property, then the context
		// entity.
		if (baseEntity != null) {
			return baseEntity;
		}
		// Calling getProperties creates the property map if it is still null.
		Object baseEntityProp = getProperties().get(BASE_ENTITY_PROPERTY);
		if (baseEntityProp != null && baseEntityProp instanceof BaseEntity) {  
			// The result is cached in the field, so later changes to the property or the context
			// entity are not seen.
			baseEntity = (BaseEntity) baseEntityProp;
			return baseEntity;
		} else if (mContextEntity != null && mContextEntity instanceof BaseEntity) {
			baseEntity = (BaseEntity) mContextEntity;
			return baseEntity;
		}
		// Nothing is cached on a miss, so the next call searches again.
		return null;
	}
	
	/**
	 * Gets event properties, could be used to provide additional parameters to specific rule from an event
	 * 
	 * @return Event properties
	 * @deprecated docgen event parameters are now provided via explicit event interface
	 */
	@Deprecated
	public Map<String, Object> getProperties() {
		// Created on first access, so this never returns null; the returned map is live and
		// changes to it affect the event.
		if (mProperties == null) {
			mProperties = new HashMap<>();
		}
		return mProperties;
	}
	
	/**
	 * Adds event properties to the map of existing properties, could be used to provide additional parameters to specific rule from an event
	 * 
	 * @param properties - a list optional parameters to be provided for rules
	 * @deprecated docgen event parameters are now provided via explicit event interface
	 */
	@Deprecated
	public void addProperties(Map<String, Object> properties) {
		// A null map is ignored. Keys already present are overwritten by putAll.
		if (properties == null) {
			return;
		}
		getProperties().putAll(properties);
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
	 * Get entity ID
	 * @return
	 */
	public Long getEntityId() {
		return entityId;
	}

	/**
	 * Set entityId
	 * @param entityId
	 */
	public void setEntityId(Long entityId) {
		this.entityId = entityId;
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
	 * Get subentity ID
	 * @return
	 */
	public Long getSubentityId() {
		return subentityId;
	}

	/**
	 * Set subentityId
	 * @param subentityId
	 */
	public void setSubentityId(Long subentityId) {
		this.subentityId = subentityId;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DocgenEvent[").append(mName);
		
		builder.append(", ");
		builder.append("subsystem=").append(subsystem);

		builder.append(", ");
		builder.append("productCd=").append(productCd);
		
		builder.append(", ");
		builder.append("ticket=").append(docgenTicket);
		
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Set event reference ID
	 * @param id
	 */
	public void setEventRefId(Long id) {
		this.eventRefId = id;
	}
	
	/**
	 * Get event reference Id
	 * @return
	 */
	public Long getEventRefId() {
		return eventRefId;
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
	 * Get serializer name, falling back to the deprecated event property
	 * @return
	 */
	public String getSerializer() {
		if (serializer != null) {
			return serializer;
		}
		// Used only when the field is null. A non-String value under this key throws
		// ClassCastException.
		return (String) getProperties().get(SERIALIZER_PROPERTY);
	}
	
	/**
	 * Set serializer
	 */
	public void setSerializer(String serializer) {
		this.serializer = serializer;
	}

	/**
	 * Get preview id, falling back to the deprecated event property
	 * @return
	 */
	public String getPreviewId() {
		if (previewId != null) {
			return previewId;
		}
		// Used only when the field is null. A non-String value under this key throws
		// ClassCastException.
		return (String) getProperties().get(PREVIEW_ID_PROPERTY);
	}
	
	/**
	 * Set previewId
	 */
	public void setPreviewId(String previewId) {
		this.previewId = previewId;
	}
	
	@CanInvoke
	public static class Builder {
		protected String name;
		protected String subsystem;
		protected String productCd;
		protected String entityType;
		protected String entityRefNo;
		protected String subentityType;
		protected String subentityRefNo;
		protected String contextEntityType;
		protected String contextEntityRefNo;
		
		public DocgenEvent build() {
			// The Builder has no id, serializer or previewId setters, so entityId and subentityId
			// are always null here. The name is not checked first, so a null name fails with
			// ApplicationEvent's IllegalArgumentException.
			DocgenEvent event = new DocgenEvent(
				name,
				subsystem,
				productCd,
				entityRefNo,
				entityType,
				null,
				subentityRefNo,
				subentityType,
				null,
				contextEntityRefNo,
				contextEntityType
			);
			return event;
		}

		public String getName() {
			return name;
		}
		public Builder setName(String name) {
			this.name = name;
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
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
}
