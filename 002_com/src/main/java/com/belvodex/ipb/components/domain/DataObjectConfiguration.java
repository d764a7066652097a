/*
 * JPA-persisted configuration for one data object: entity code and version, root entity type,
 * manager reference name, form key, category, priority and two removal messages. Apart from
 * accessors it offers only a copy constructor. Three getters are marked XmlTransient, which keeps
 * them out of JAXB binding.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.xml.bind.annotation.XmlTransient;

@Entity
@CanInvoke
public class DataObjectConfiguration extends BaseEntity {
// CHECKSTYLE:OFF
	private String entityCode;
	private Double enitytVersion;
	/**
	 * Stored as the constant's name, so renaming a RootEntityType constant no longer matches rows
	 * already saved.
	 */
	@Enumerated(EnumType.STRING)
	private RootEntityType rootEntityType;
	private String managerRefName;
	private String formKey;
	private String category;
	private Integer priority;
	private String removalMessage;
	private String removeAllMessage;
	
	public DataObjectConfiguration() {
	}

	/**
	 * Copies only the nine fields declared here, so state inherited from BaseEntity keeps its
	 * defaults. A null argument throws NullPointerException.
	 */
	public DataObjectConfiguration(DataObjectConfiguration doConfig) {
		this.entityCode = doConfig.entityCode;
		this.enitytVersion = doConfig.enitytVersion;
		this.rootEntityType = doConfig.rootEntityType;
		this.managerRefName = doConfig.managerRefName;
		this.formKey = doConfig.formKey;
		this.category = doConfig.category;
		this.priority = doConfig.priority;
		this.removalMessage = doConfig.removalMessage;
		this.removeAllMessage = doConfig.removeAllMessage;
	}

	/**
	 * XmlTransient leaves this property out of JAXB XML marshalling and unmarshalling.
	 */
	@XmlTransient
	public String getEntityCode() {
		return entityCode;
	}

	public void setEntityCode(String entityCode) {
		this.entityCode = entityCode;
	}

	@XmlTransient
	public Double getEnitytVersion() {
		return enitytVersion;
	}

	public void setEnitytVersion(Double enitytVersion) {
		this.enitytVersion = enitytVersion;
	}

	@XmlTransient
	public RootEntityType getRootEntityType() {
		return rootEntityType;
	}

	public void setRootEntityType(RootEntityType rootEntityType) {
		this.rootEntityType = rootEntityType;
	}

	public String getFormKey() {
		return formKey;
	}

	public void setFormKey(String formKey) {
		this.formKey = formKey;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public String getRemovalMessage() {
		return removalMessage;
	}

	public void setRemovalMessage(String removalMessage) {
		this.removalMessage = removalMessage;
	}

	public String getManagerRefName() {
		return managerRefName;
	}

	public void setManagerRefName(String managerRefName) {
		this.managerRefName = managerRefName;
	}

	public String getRemoveAllMessage() {
		return removeAllMessage;
	}

	public void setRemoveAllMessage(String removeAllMessage) {
		this.removeAllMessage = removeAllMessage;
	}

	
	
}
