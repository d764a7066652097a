/*
 * JPA entity naming one document in a package, with an optional per-document generation rule and
 * transform, stored in EPB_DOCGEN_PACKAGE_MAP. The required, eagerly loaded parentPackage holds
 * the foreign key that the package's documents set is mapped by. asInfo flattens the entity into a
 * DTO with its own id and the package id.
 */
package com.belvodex.ipb.docgen.mgmt.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.docgen.core.dto.DocumentPackageMappingInfo;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.ForeignKey;

@Entity
@Table(name = "EPB_DOCGEN_PACKAGE_MAP")
@CanInvoke
public class DocumentPackageMapping extends BaseEntity {

	@ManyToOne(optional = false, fetch = FetchType.EAGER)
	@ForeignKey(name = "FK_DOCGEN_PACKAGE_PARENT")
	private DocumentPackageEntity parentPackage;

	@Basic
	@Column
	private String documentName;

	/**
	 * Kept apart from the package-level generationRule; nothing here combines the two.
	 */
	@Basic
	@Column
	private String generationRule;

	@Basic
	@Column
	private String transform;

	/**
	 * For JPA. It leaves parentPackage null, so asInfo throws NullPointerException until one is
	 * set.
	 */
	public DocumentPackageMapping() {
	}

	public DocumentPackageMapping(DocumentPackageEntity parentPackage, String documentName) {
		this.parentPackage = parentPackage;
		this.documentName = documentName;
	}

	/**
	 * Chains to the two-argument constructor, then sets rule and transform. The shorter form
	 * leaves both null.
	 */
	public DocumentPackageMapping(DocumentPackageEntity parentPackage, String documentName, String generationRule,
			String transform) {
		this(parentPackage, documentName);
		this.generationRule = generationRule;
		this.transform = transform;
	}

	public String getDocumentName() {
		return documentName;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public String getGenerationRule() {
		return generationRule;
	}

	public void setGenerationRule(String generationRule) {
		this.generationRule = generationRule;
	}

	public DocumentPackageEntity getParentPackage() {
		return parentPackage;
	}

	public void setParentPackage(DocumentPackageEntity parentPackage) {
		this.parentPackage = parentPackage;
	}

	public String getTransform() {
		return transform;
	}

	public void setTransform(String transform) {
		this.transform = transform;
	}

	public DocumentPackageMappingInfo asInfo() {
		return new DocumentPackageMappingInfo(getId(), parentPackage.getId(), documentName, generationRule, transform);
	}

	@Override
	public String toString() {
		return "DocumentPackageMapping [documentName=" + documentName + ", id=" + getId() + "]";
	}
}
