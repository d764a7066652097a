/*
 * JPA entity for one document within a recorded docgen package. It holds the document's name, the
 * package name, and four indicator-and-timestamp pairs for generation, upload to the efolder,
 * emailing and submission for printing. The history service creates one item for each evaluated
 * document and sets only its name and package name. It then attaches the item to the owning
 * package record before saving it, so the indicators and their times start out null.
 */
package com.belvodex.docgen.history.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "EPB_OP_DOCGEN_HISTORY_DOCITEM")
@CanInvoke
@CanExtend
public class DocgenHistoryDocItem extends BaseEntity {

	/**
	 * Id of the owning history record, kept as a plain column rather than a mapped relation. It is
	 * read-only here: the record's documents collection writes the column.
	 */
	@Column(insertable = false, updatable = false)
	private Long parentRecord_id;

	/**
	 * Copied by the history service from the owning package's name, so each item row carries the
	 * package name next to its parent id.
	 */
	@Column
	private String packageName;

	@Column
	private String documentName;

	/**
	 * Boolean wrapper rather than primitive, so an unset column reads back as null, not false; the
	 * other three indicators follow the same rule.
	 */
	@Column
	private Boolean generatedInd;

	/**
	 * TIMESTAMP keeps the time of day as well as the date; the other three times are mapped the
	 * same way.
	 */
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

	// empty constructor for hibernate
	public DocgenHistoryDocItem() {
	}

	/**
	 * Used when recording a package's documents; every field but the name stays null until set.
	 */
	public DocgenHistoryDocItem(String documentName) {
		this.documentName = documentName;
	}

	public Long getParentRecord_id() {
		return parentRecord_id;
	}

	public void setParentRecord_id(Long parentRecord_id) {
		this.parentRecord_id = parentRecord_id;
	}

	public String getDocumentName() {
		return documentName;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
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

}
