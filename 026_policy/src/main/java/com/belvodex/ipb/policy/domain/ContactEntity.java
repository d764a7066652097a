package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.CreateTimeAware;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.base.datatypes.contact.Contact;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;
import com.belvodex.ipb.components.domain.ExtendedField;
import com.belvodex.ipb.components.domain.PersistentComponentInfo;
import com.belvodex.ipb.components.services.FieldsExtender;
import com.belvodex.ipb.components.services.UniversalConnectionExtender;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.BatchSize;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.IndexColumn;

/**
 * Property change notification, collection change tracking and logging are woven in
 * by PropertySupportAspect and LogAspect.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn
@CanExtend
@CanInvoke
public abstract class ContactEntity extends UniqueBaseEntity implements CreateTimeAware, ComponentInfo,
		FieldsExtender, UniversalConnectionExtender, Contact, Observable {

	private static final long serialVersionUID = -526572150142624928L;

	/**
	 * Both child collections join back to this entity through this column name.
	 */
	public static final String FK_NAME = "ContactEntity_ID";

	@Embedded
	private ComponentInstanceMetadata instanceMetadata;

	/**
	 * Keyed by each ExtendedField's extendedFieldCd, so an entry's map key must equal that value
	 * or the map is keyed differently after reload. Removing an entry deletes its row as an
	 * orphan.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	@JoinColumn(name = FK_NAME)
	@MapKey(name = "extendedFieldCd")
	@BatchSize(size = 20)
	@ForeignKey(name = "FK_ContactEntity_AF")
	private Map<String, ExtendedField> additionalFields;

	/**
	 * The list order is stored in the seqIdx column, so the position of an element is part of its
	 * persisted state.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	@JoinColumn(name = FK_NAME)
	@IndexColumn(name = "seqIdx")
	@BatchSize(size = 20)
	@ForeignKey(name = "FK_ContactEntity_UP")
	private List<PersistentComponentInfo> universalPort;

	private Integer lastComponentInfoSeqNo;

	private Boolean preferredInd;

	/**
	 * Stored with full timestamp precision; it backs both create-time accessors.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date createdOn;


	/**
	 * New instances start with empty collections so their getters return non-null until a setter
	 * replaces them.
	 */
	public ContactEntity() {
		additionalFields = new HashMap<String, ExtendedField>(0);
		universalPort = new ArrayList<PersistentComponentInfo>(1);
	}

	@Override
	public ComponentInstanceMetadata getInstanceMetadata() {
		// Created on first read, so this never returns null even after setInstanceMetadata(null).
		if (instanceMetadata == null) {
			instanceMetadata = new ComponentInstanceMetadata();
		}
		return instanceMetadata;
	}

	@Override
	public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
		this.instanceMetadata = instanceMetadata;
	}

	@Override
	public Map<String, ExtendedField> getAdditionalFields() {
		return additionalFields;
	}

	@Override
	public void setAdditionalFields(Map<String, ExtendedField> additionalFields) {
		this.additionalFields = additionalFields;
	}

	/**
	 * An unset counter reads as 0, and that 0 is written back into the field on first read.
	 */
	public Integer getLastComponentInfoSeqNo() {
		if (lastComponentInfoSeqNo == null) {
			lastComponentInfoSeqNo = 0;
		}
		return lastComponentInfoSeqNo;
	}

	@Override
	public List<PersistentComponentInfo> getUniversalPort() {
		return universalPort;
	}

	public void setUniversalPort(List<PersistentComponentInfo> universalPort) {
		this.universalPort = universalPort;
	}

	@Override
	public abstract String getTypeCd();

	@Override
	public Boolean getPreferredInd() {
		return preferredInd;
	}

	@Override
	public void setPreferredInd(Boolean preferredInd) {
		this.preferredInd = preferredInd;
	}

	@Override
	public void setCreateTime(Date createTime) {
		this.createdOn = createTime;

	}

	@Override
	public Date getCreateTime() {
		return createdOn;
	}
}
