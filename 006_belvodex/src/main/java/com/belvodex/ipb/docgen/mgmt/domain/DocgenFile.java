/*
 * JPA entity for a file record in EPB_DOCGEN_FILES, holding its repository id, name, extension,
 * path, subsystem and product through plain accessors. SINGLE_TABLE inheritance means any
 * subclasses share this table. referringTemplates is transient, so it lives in memory only and is
 * never stored.
 */
package com.belvodex.ipb.docgen.mgmt.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name="EPB_DOCGEN_FILES")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@CanInvoke
@CanExtend
public class DocgenFile extends BaseEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * Required and unique at the database level, so two records cannot share one repository id,
	 * and saving without one fails on the not-null constraint.
	 */
	@Column(nullable = false, unique = true)
	private String fileRepositoryId;

	private String fileName;
	private String fileExtension;
	private String subsystem;
	private String product;
	private String filePath;

	/**
	 * Not mapped to a column, so it is empty whenever the entity is reloaded and must be filled in
	 * by the caller.
	 */
	@Transient
	private String referringTemplates;

	public String getSubsystem() {
		return subsystem;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileExtension() {
		return fileExtension;
	}

	public void setFileExtension(String fileExtension) {
		this.fileExtension = fileExtension;
	}

	public String getFileRepositoryId() {
		return fileRepositoryId;
	}

	public void setFileRepositoryId(String fileRepositoryId) {
		this.fileRepositoryId = fileRepositoryId;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setSubsystem(String subsystem) {
		this.subsystem = subsystem;
	}

	public String getReferringTemplates() {
		return referringTemplates;
	}

	public void setReferringTemplates(String referringTemplates) {
		this.referringTemplates = referringTemplates;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

}
