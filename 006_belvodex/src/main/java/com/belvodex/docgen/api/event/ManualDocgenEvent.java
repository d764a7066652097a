/*
 * Spring application event describing a manually requested document generation: the name (also
 * used as the event source), subsystem, product code, entity and sub-entity references, and
 * optional context entity, template info, preview id and serializer. The three shorter
 * constructors pass null for the missing arguments and delegate to the nine-argument one, which
 * assigns a fresh docgenTicket. getBaseEntity and getSerializer read their own field first and
 * otherwise fall back to the property map. getBaseEntity caches what it finds, so map entries must
 * be in place before its first successful call.
 */
package com.belvodex.docgen.api.event;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;

import java.util.HashMap;
import java.util.Map;

import org.springframework.context.ApplicationEvent;

@Event
@CanInvoke
@CanExtend
public class ManualDocgenEvent extends ApplicationEvent {
	/**
	 * Possible subsystem names; nothing in this class checks the subsystem field against them, and
	 * any string is accepted.
	 */
	public static final String PLATFORM = "Platform";
	public static final String CUSTOMER = "Customer";
	public static final String POLICY = "Policy";
	public static final String BILLING = "Billing";
	public static final String CLAIMS = "Claims";
	public static final String REPORTS = "Reports";
	
	/**
	 * Keys into the property map, read as fallbacks when the matching field is null: getBaseEntity
	 * reads BASE_ENTITY_PROPERTY and getSerializer reads SERIALIZER_PROPERTY.
	 */
	static public final String BASE_ENTITY_PROPERTY = "_BASE_ENTITY";
	static public final String SERIALIZER_PROPERTY = "_SERIALIZER";
	static public final String PREVIEW_SERIALIZER = "preview";

	protected String mName;
	protected String docgenTicket, previewId;
	protected Long eventRefId;
	/**
	 * Any object; getBaseEntity adopts it only when it is a BaseEntity and no explicit or
	 * property-supplied base entity exists.
	 */
	protected Object mContextEntity;
	protected BaseEntity baseEntity;
	@Deprecated
	protected Map<String, Object> mProperties;
	protected String subsystem;
	protected String productCd;
	protected String entityRefNo;
	protected String entityType;
	protected Long entityId;
	protected String subentityRefNo;
	protected String subentityType;
	protected Long subentityId;
	protected String contextEntityRefNo;
	protected String contextEntityType;
	protected String serializer;
	protected DocumentTemplateInfo documentTemplateInfo;

	/**
	 * The argument is cast to String, so a non-String name throws ClassCastException. A null name
	 * makes the ApplicationEvent superclass throw IllegalArgumentException, because it becomes the
	 * event source.
	 */
	public ManualDocgenEvent(Object name) {
		this((String)name, null, null, null, null, null, null, null, null);
	}
	public ManualDocgenEvent(String name, String subsystem, String productCd) {
		this(name, subsystem, productCd, null, null, null, null, null, null);
	}
	public ManualDocgenEvent(String name, String subsystem, String productCd, String entityRefNo, String entityType, Long entityId) {
		this(name, subsystem, productCd, entityRefNo, entityType, entityId, null, null, null);
	}
	public ManualDocgenEvent(String name, String subsystem, String productCd, String entityRefNo, String entityType, Long entityId,
			String subentityRefNo, String subentityType, Long subentityId) {
		super(name);
		this.mName = name;
		// Each new instance gets its own value from DocgenEvent; setDocgenTicket can overwrite it
		// later.
		this.docgenTicket = DocgenEvent.generateDocgenCorrelationId();
		this.subsystem = subsystem;
		this.productCd = productCd;
		this.entityRefNo = entityRefNo;
		this.entityType = entityType;
		this.entityId = entityId;
		this.subentityRefNo = subentityRefNo;
		this.subentityType = subentityType;
		this.subentityId = subentityId;
	}

	public void setName(String name) {
		mName = name;
	}

	public String getName() {
		return mName;
	}

	public void setContextEntity(Object contextEntity) {
		this.mContextEntity = contextEntity;
	}

	public Object getContextEntity() {
		return mContextEntity;
	}

	public void setBaseEntity(BaseEntity baseEntity) {
		this.baseEntity = baseEntity;
	}

	/**
	 * Resolution order is the explicit field, then the BASE_ENTITY_PROPERTY value if it is a
	 * BaseEntity, then the context entity if it is one. For example, with property value b and
	 * context entity c, both BaseEntity, b is returned and stored, and later changes to either
	 * source are ignored. When nothing qualifies it returns null without caching, so the next call
	 * tries again.
	 */
	public BaseEntity getBaseEntity() {
		if (this.baseEntity != null)
			return this.baseEntity;
		Object baseEntityProp = getProperties().get(BASE_ENTITY_PROPERTY);
		if ((baseEntityProp != null) && (baseEntityProp instanceof BaseEntity)) {
			this.baseEntity = (BaseEntity) baseEntityProp;
			return this.baseEntity;
		}
		if ((mContextEntity != null) && (mContextEntity instanceof BaseEntity)) {
			this.baseEntity = (BaseEntity) mContextEntity;
			return this.baseEntity;
		}
		return null;
	}

	@Deprecated
	public Map<String, Object> getProperties() {
		// Created on first access, so callers never get null. The returned map is the live backing
		// store, so edits to it affect getBaseEntity and getSerializer.
		if (mProperties == null)
			mProperties = new HashMap<String, Object>();
		return mProperties;
	}

	@Deprecated
	public void addProperties(Map<String, Object> properties) {
		// A null map is ignored; keys already present are overwritten by the incoming values.
		if (properties == null)
			return;
		getProperties().putAll(properties);
	}	

	public DocumentTemplateInfo getDocumentTemplateInfo() {
		return documentTemplateInfo;
	}
	public void setDocumentTemplateInfo(DocumentTemplateInfo template) {
		this.documentTemplateInfo = template;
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

	@Override
	public String toString() {
		return "ManualDocgenEvent[" + mName + ", subsystem=" + subsystem + ", productCd=" + productCd + ", ticket=" + docgenTicket + "]";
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
	public String getSubentityRefNo() {
		return subentityRefNo;
	}
	public void setSubentityRefNo(String subentityRefNo) {
		this.subentityRefNo = subentityRefNo;
	}
	public String getSubentityType() {
		return subentityType;
	}
	public void setSubentityType(String subentityType) {
		this.subentityType = subentityType;
	}
	public Long getSubentityId() {
		return subentityId;
	}
	public void setSubentityId(Long subentityId) {
		this.subentityId = subentityId;
	}
	public String getPreviewId() {
		return previewId;
	}
	public void setPreviewId(String previewId) {
		this.previewId = previewId;
	}
	public String getContextEntityRefNo() {
		return contextEntityRefNo;
	}
	public void setContextEntityRefNo(String contextEntityRefNo) {
		this.contextEntityRefNo = contextEntityRefNo;
	}
	public String getContextEntityType() {
		return contextEntityType;
	}
	public void setContextEntityType(String contextEntityType) {
		this.contextEntityType = contextEntityType;
	}
	/**
	 * The field wins; otherwise the property value is cast to String, so a non-String value there
	 * throws ClassCastException. Unlike getBaseEntity, nothing is cached, and the result is null
	 * when neither source is set.
	 */
	public String getSerializer() {
		if (serializer != null)
			return serializer;
		return (String)getProperties().get(SERIALIZER_PROPERTY);
	}
	public void setSerializer(String serializer) {
		this.serializer = serializer;
	}
}
