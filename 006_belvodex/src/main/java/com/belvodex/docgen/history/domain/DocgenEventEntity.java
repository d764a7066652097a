/*
 * Persists a docgen event as one row, with one child row for each named property, so the event can
 * be read back after it was raised. Each of the three event constructors copies a different set of
 * fields from its event type, and each sets createdAt to the current time. The no-arg constructor
 * leaves every field for Hibernate to fill. Properties sit in a map keyed by name: setProperty
 * creates the map on first use, and getProperty reads from it, returning null alike when the map
 * or the key is missing. DocgenHistory takes this entity's id as its parentEventId.
 */
package com.belvodex.docgen.history.domain;

import com.belvodex.docgen.api.event.AsyncDocgenEvent;
import com.belvodex.docgen.api.event.DocgenEvent;
import com.belvodex.docgen.api.event.ManualDocgenEvent;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.google.common.collect.Maps;

import java.util.Date;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlTransient;

/**
 * The persistence entity class for storing events.
 * 
 */
@Entity
@Table(name = "EPB_OP_DOCGEN_EVENT")
@CanInvoke
@CanExtend
public class DocgenEventEntity extends BaseEntity {

	@Column
	private String eventName;

	@Column
	private String docgenTicket;

	@Column
	private String subsystem;

	@Column
	private String productCd;

	@Column
	private String entityRefNo;

	@Column
	private String entityType;

	@Column
	private Long entityId;

	@Column
	private String subentityRefNo;

	@Column
	private String subentityType;

	@Column
	private Long subentityId;

	/**
	 * Each event constructor sets this from DateUtils.getCurrentTimestamp(), so it records when
	 * the object was built, not when its row was flushed.
	 */
	@Column
	@Temporal(TemporalType.TIMESTAMP)
	private Date createdAt;
	
	/**
	 * No constructor sets this; it stays null until setStatus is called.
	 */
	@Column
	private String status;

	@Column
	protected String contextEntityType;

	@Column
	protected String contextEntityRefNo;

	@Column
	protected String indexEntityType;

	@Column
	protected String indexEntityRefNo;

	@Column
	protected String userLoginName;

	@Column
	protected String serializer;

	@Column
	@Temporal(TemporalType.TIMESTAMP)
	protected Date originTimestamp;
	
	@Column
	protected Long originSequenceNumber;
	
	@Column
	protected String docgenTemplateId;
	
	@XmlTransient
	@OneToMany(cascade = CascadeType.ALL, fetch=FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = "parentEvent_id", nullable=false)
	@MapKey(name = "propName")
	protected Map<String, DocgenEventProperty> properties;

	// default constructor is for Hibernate
	public DocgenEventEntity() {
		
	}

	/**
	 * Copies identity, context and serializer fields. Leaves the index fields, userLoginName, the
	 * origin fields, docgenTemplateId and properties unset.
	 */
	public DocgenEventEntity(DocgenEvent docgenEvent) {
		this.eventName = docgenEvent.getName();
		this.docgenTicket = docgenEvent.getDocgenTicket();
		this.subsystem = docgenEvent.getSubsystem();
		this.productCd = docgenEvent.getProductCd();
		this.entityRefNo = docgenEvent.getEntityRefNo();
		this.entityType = docgenEvent.getEntityType();
		this.entityId = docgenEvent.getEntityId();
		this.subentityRefNo = docgenEvent.getSubentityRefNo();
		this.subentityType = docgenEvent.getSubentityType();
		this.subentityId = docgenEvent.getSubentityId();
		this.createdAt = DateUtils.getCurrentTimestamp();

		this.contextEntityType = docgenEvent.getContextEntityType();
		this.contextEntityRefNo = docgenEvent.getContextEntityRefNo();

		this.serializer = docgenEvent.getSerializer();
	}
	
	/**
	 * Unlike the other two, this constructor copies neither entityId nor subentityId, so both stay
	 * null. It alone fills the index fields, userLoginName, originTimestamp, originSequenceNumber
	 * and properties.
	 */
	public DocgenEventEntity(AsyncDocgenEvent docgenEvent) {
		this.eventName = docgenEvent.getEventName();
		this.docgenTicket = docgenEvent.getDocgenTicket();
		this.subsystem = docgenEvent.getSubsystem();
		this.productCd = docgenEvent.getProductCd();
		this.entityRefNo = docgenEvent.getEntityRefNo();
		this.entityType = docgenEvent.getEntityType();
		this.subentityRefNo = docgenEvent.getSubentityRefNo();
		this.subentityType = docgenEvent.getSubentityType();
		this.createdAt = DateUtils.getCurrentTimestamp();

		this.contextEntityType = docgenEvent.getContextEntityType();
		this.contextEntityRefNo = docgenEvent.getContextEntityRefNo();

		this.indexEntityType = docgenEvent.getIndexEntityType();
		this.indexEntityRefNo = docgenEvent.getIndexEntityRefNo();

		this.serializer = docgenEvent.getSerializer();
		this.userLoginName = docgenEvent.getUserLoginName();
		this.originTimestamp = docgenEvent.getOriginTimestamp();
		this.originSequenceNumber = docgenEvent.getOriginSequenceNumber();

		// Each entry goes through setProperty, so if two entries share a name the later one wins;
		// with no entries the map stays null.
		for (Map.Entry<String, String> prop : docgenEvent.allProperties()) {
			setProperty(prop.getKey(), prop.getValue());
		}
	}
	
	public DocgenEventEntity(ManualDocgenEvent docgenEvent) {
		this.eventName = docgenEvent.getName();
		this.docgenTicket = docgenEvent.getDocgenTicket();
		this.subsystem = docgenEvent.getSubsystem();
		this.productCd = docgenEvent.getProductCd();
		this.entityRefNo = docgenEvent.getEntityRefNo();
		this.entityType = docgenEvent.getEntityType();
		this.entityId = docgenEvent.getEntityId();
		this.subentityRefNo = docgenEvent.getSubentityRefNo();
		this.subentityType = docgenEvent.getSubentityType();
		this.subentityId = docgenEvent.getSubentityId();
		this.createdAt = DateUtils.getCurrentTimestamp();
		
		this.contextEntityType = docgenEvent.getContextEntityType();
		this.contextEntityRefNo = docgenEvent.getContextEntityRefNo();
		
		this.serializer = docgenEvent.getSerializer();
		
		// A null template info leaves docgenTemplateId null instead of throwing.
		if(docgenEvent.getDocumentTemplateInfo() != null) {
			this.docgenTemplateId = docgenEvent.getDocumentTemplateInfo().getTemplateId();
		}
	}
	
	/**
	 * Only the AsyncDocgenEvent constructor or these setters fill the index fields.
	 */
	public String getIndexEntityType() {
		return indexEntityType;
	}

	public void setIndexEntityType(String indexEntityType) {
		this.indexEntityType = indexEntityType;
	}

	public String getIndexEntityRefNo() {
		return indexEntityRefNo;
	}

	public void setIndexEntityRefNo(String indexEntityRefNo) {
		this.indexEntityRefNo = indexEntityRefNo;
	}
	
	@Override
	public String toString() {
		// Lists the id and a fixed subset of columns; properties are left out, so logging an event
		// does not walk its child rows.
		return "DocgenEventEntity [id=" + getId() + ", eventName=" + eventName + ", docgenTicket=" + docgenTicket + ", subsystem=" + subsystem + 
				", productCd=" + productCd + ", entityRefNo=" + entityRefNo + 
				", entityType=" + entityType + ", contextEntityType=" + contextEntityType + 
				", contextEntityRefNo=" + contextEntityRefNo + "]";
	}

	/**
	 * Puts a new DocgenEventProperty in place of any existing entry for that name instead of
	 * updating the old one; with orphanRemoval the old row is removed and a new one inserted.
	 * Child columns cap names at 50 and values at 255 characters. Returns this, so calls chain,
	 * e.g. e.setProperty("a", "1").setProperty("b", "2").
	 */
	public DocgenEventEntity setProperty(String propertyName, String propertyValue) {
		// Entities built from DocgenEvent or ManualDocgenEvent, or from an AsyncDocgenEvent with
		// no properties, start with a null map.
		if (this.properties == null) {
			this.properties = Maps.newHashMap();
		}

		this.properties.put(propertyName,
				new DocgenEventProperty(propertyName, propertyValue));

		return this;
	}

	/**
	 * Returns null in three cases a caller cannot tell apart: no map yet, no entry for the name,
	 * or an entry stored with a null value.
	 */
	public String getProperty(String propertyName) {
		if (this.properties == null) {
			return null;
		}

		DocgenEventProperty prop = this.properties.get(propertyName);
		if (prop == null) {
			return null;
		}

		return prop.getPropValue();
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getDocgenTicket() {
		return docgenTicket;
	}

	public void setDocgenTicket(String docgenTicket) {
		this.docgenTicket = docgenTicket;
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

	/**
	 * Null on entities built from an AsyncDocgenEvent, because that constructor does not copy it.
	 */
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

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getContextEntityType() {
		return contextEntityType;
	}

	public void setContextEntityType(String contextEntityType) {
		this.contextEntityType = contextEntityType;
	}

	public String getContextEntityRefNo() {
		return contextEntityRefNo;
	}

	public void setContextEntityRefNo(String contextEntityRefNo) {
		this.contextEntityRefNo = contextEntityRefNo;
	}

	/**
	 * Only the AsyncDocgenEvent constructor fills this, as it does originTimestamp and
	 * originSequenceNumber below.
	 */
	public String getUserLoginName() {
		return userLoginName;
	}

	public void setUserLoginName(String userLoginName) {
		this.userLoginName = userLoginName;
	}

	public String getSerializer() {
		return serializer;
	}

	public void setSerializer(String serializer) {
		this.serializer = serializer;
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
	 * Only the ManualDocgenEvent constructor fills this, and only when that event has template
	 * info.
	 */
	public String getDocgenTemplateId() {
		return docgenTemplateId;
	}

	public void setDocgenTemplateId(String docgenTemplateId) {
		this.docgenTemplateId = docgenTemplateId;
	}

	/**
	 * The stored properties by name; null until the first setProperty.
	 */
	public Map<String, DocgenEventProperty> getProperties() {
		return properties;
	}
}
