/*
 * Records the document generation for one event as a row. It is built from a DocgenEvent, a
 * ManualDocgenEvent or a stored DocgenEventEntity, then updated through setters as the work moves
 * on. Each constructor copies the same identity fields and sets createdAt. The link back to the
 * event is kept in parentEventId as a plain number, not a mapped relation. Progress is kept as
 * pairs of a Boolean indicator and a timestamp. Produced documents sit in a child set that is
 * saved, loaded and deleted with the record.
 */
package com.belvodex.docgen.history.domain;

import com.belvodex.docgen.api.event.DocgenEvent;
import com.belvodex.docgen.api.event.ManualDocgenEvent;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.DateUtils;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.ForeignKey;

/**
 * The persistence entity class for storing document generation history.
 * 
 */
@Entity
@Table(name = "EPB_OP_DOCGEN_HISTORY")
@CanInvoke
@CanExtend
public class DocgenHistory extends BaseEntity {

	@Column
	private String eventName;

	@Column
	private String packageName;

	/**
	 * Stored as a bare id with no mapped relation, so this mapping does not tie it to any event
	 * row.
	 */
	@Column
	private Long parentEventId;
	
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
	 * Set at construction; generationDate below is set only through its setter.
	 */
	@Column
	@Temporal(TemporalType.TIMESTAMP)
	private Date createdAt;
	
	@Column
	@Temporal(TemporalType.TIMESTAMP)
	private Date generationDate;

	@Column
	private String action;

	/**
	 * The indicators are Boolean wrappers, so each stays null until set, which differs from false.
	 * No constructor sets any of the indicator and timestamp pairs that follow.
	 */
	@Column
	private Boolean generatedInd;

	@Column
	@Temporal(TemporalType.TIMESTAMP)
	private Date generatedAt;

	@Column
	private Boolean uploadedToEfolderInd;

	@Column
	@Temporal(TemporalType.TIMESTAMP)
	private Date uploadedToEfolderAt;

	@Column
	private Boolean emailedInd;

	@Column
	@Temporal(TemporalType.TIMESTAMP)
	private Date emailedAt;

	@Column
	private Boolean submittedForPrintingInd;

	@Column
	@Temporal(TemporalType.TIMESTAMP)
	private Date submittedForPrintingAt;

	@Column
	private Boolean finishedInd;

	@Column
	@Temporal(TemporalType.TIMESTAMP)
	private Date finishedAt;

	/**
	 * Null until setStatus is called.
	 */
	@Column
	private String status;

	/**
	 * No constructor sets the context or data source fields; only their setters do.
	 */
	@Column
	protected String contextEntityType;

	@Column
	protected String contextEntityRefNo;

	@Column
	protected String dataSourceType;

	@Column
	protected String dataSourceRefNo;

	// default constructor is for Hibernate
	public DocgenHistory() {

	}

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn(name = "parentRecord_id")
	@ForeignKey(name = "FK_DOCITEM_IN_HISTORY")
	@OrderBy("id ASC")
	private Set<DocgenHistoryDocItem> documents = new HashSet<DocgenHistoryDocItem>();

	/**
	 * parentEventId comes from the event's getEventRefId().
	 */
	public DocgenHistory(DocgenEvent docgenEvent) {
		this.eventName = docgenEvent.getName();
		this.parentEventId = docgenEvent.getEventRefId();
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
	}
	
	/**
	 * Copies the same fields, in the same way, as the DocgenEvent constructor, but from the manual
	 * event type.
	 */
	public DocgenHistory(ManualDocgenEvent docgenEvent) {
		this.eventName = docgenEvent.getName();
		this.parentEventId = docgenEvent.getEventRefId();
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
	}

	/**
	 * parentEventId takes the entity's getId() at call time, so the entity needs an id before this
	 * call for the link to point at its row. entityId and subentityId are copied as they stand, so
	 * both are null if the entity was built from an AsyncDocgenEvent.
	 */
	public DocgenHistory(DocgenEventEntity docgenEvent) {
		this.eventName = docgenEvent.getEventName();
		this.parentEventId = docgenEvent.getId();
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
	}

	/**
	 * Stamps the item with whatever this record's getId() returns at call time. An item added
	 * before the record has its id keeps that earlier value in memory; the stored link is written
	 * through the documents collection. Returns the live set, not a copy.
	 */
	public Set<DocgenHistoryDocItem> addDocument(DocgenHistoryDocItem item) {
		item.setParentRecord_id(getId());
		this.documents.add(item);
		return this.documents;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * Returns the live set; an item added here does not get the parentRecord_id stamp that
	 * addDocument applies.
	 */
	public Set<DocgenHistoryDocItem> getDocuments() {
		return documents;
	}

	public Date getGenerationDate() {
		return generationDate;
	}

	public void setGenerationDate(Date generationDate) {
		this.generationDate = generationDate;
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

	public Boolean getUploadedToEfolderInd() {
		return uploadedToEfolderInd;
	}

	public void setUploadedToEfolderInd(Boolean uploadedToEfolderInd) {
		this.uploadedToEfolderInd = uploadedToEfolderInd;
	}

	public Date getUploadedToEfolderAt() {
		return uploadedToEfolderAt;
	}

	public void setUploadedToEfolderAt(Date uploadedToEfolderAt) {
		this.uploadedToEfolderAt = uploadedToEfolderAt;
	}

	/**
	 * May return null; unboxing it straight into a condition throws NullPointerException, while
	 * Boolean.TRUE.equals(...) does not.
	 */
	public Boolean getGeneratedInd() {
		return generatedInd;
	}

	public void setGeneratedInd(Boolean generatedInd) {
		this.generatedInd = generatedInd;
	}

	public Date getGeneratedAt() {
		return generatedAt;
	}

	public void setGeneratedAt(Date generatedAt) {
		this.generatedAt = generatedAt;
	}

	public Boolean getSubmittedForPrintingInd() {
		return submittedForPrintingInd;
	}

	public void setSubmittedForPrintingInd(Boolean submittedForPrintingInd) {
		this.submittedForPrintingInd = submittedForPrintingInd;
	}

	public Date getSubmittedForPrintingAt() {
		return submittedForPrintingAt;
	}

	public void setSubmittedForPrintingAt(Date submittedForPrintingAt) {
		this.submittedForPrintingAt = submittedForPrintingAt;
	}

	public Boolean getEmailedInd() {
		return emailedInd;
	}

	public void setEmailedInd(Boolean emailedInd) {
		this.emailedInd = emailedInd;
	}

	public Date getEmailedAt() {
		return emailedAt;
	}

	public void setEmailedAt(Date emailedAt) {
		this.emailedAt = emailedAt;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDocgenTicket() {
		return docgenTicket;
	}

	public void setDocgenTicket(String docgenTicket) {
		this.docgenTicket = docgenTicket;
	}

	/**
	 * Null until set, so a record that was never given setFinishedInd is neither marked finished
	 * nor marked unfinished.
	 */
	public Boolean getFinishedInd() {
		return finishedInd;
	}

	public void setFinishedInd(Boolean finishedInd) {
		this.finishedInd = finishedInd;
	}

	public Date getFinishedAt() {
		return finishedAt;
	}

	public void setFinishedAt(Date finishedAt) {
		this.finishedAt = finishedAt;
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
	 * Null unless setDataSourceType was called, since no constructor fills it.
	 */
	public String getDataSourceType() {
		return dataSourceType;
	}

	public void setDataSourceType(String dataSourceType) {
		this.dataSourceType = dataSourceType;
	}

	public String getDataSourceRefNo() {
		return dataSourceRefNo;
	}

	public void setDataSourceRefNo(String dataSourceRefNo) {
		this.dataSourceRefNo = dataSourceRefNo;
	}
}
