/*
 * JPA entity linking one event name to its parent document package in EPB_DOCGEN_EVENT_MAP. The
 * many-to-one side is required and loaded eagerly, and it owns the foreign key that the package's
 * events set is mapped by. asInfo copies its id, the package id and the name into a DTO.
 */
package com.belvodex.ipb.docgen.mgmt.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.docgen.core.dto.DocumentEventMappingInfo;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.ForeignKey;

/**
 * Represent event from which the files in the parent package should be
 * generated.
 */
@Entity
@Table(name = "EPB_DOCGEN_EVENT_MAP")
@CanInvoke
public class DocumentEventMapping extends BaseEntity {

	@ManyToOne(optional = false, fetch = FetchType.EAGER)
	@ForeignKey(name = "FK_DOCGEN_EVENT_PARENT")
	private DocumentPackageEntity parentPackage;
	
	@Basic
	@Column
	private String eventName;

	/**
	 * JPA needs this constructor. It leaves parentPackage null, so asInfo throws
	 * NullPointerException until a package is set.
	 */
	public DocumentEventMapping() {
	}

	public DocumentEventMapping(DocumentPackageEntity parentPackage, String eventName) {
		this.parentPackage = parentPackage;
		this.eventName = eventName;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public DocumentPackageEntity getParentPackage() {
		return parentPackage;
	}

	public void setParentPackage(DocumentPackageEntity parentPackage) {
		this.parentPackage = parentPackage;
	}

	public DocumentEventMappingInfo asInfo() {
		return new DocumentEventMappingInfo(getId(), parentPackage.getId(), eventName);
	}

	@Override
	public String toString() {
		return "DocumentEventMapping [eventName=" + eventName + ", id=" + getId() + "]";
	}
}
