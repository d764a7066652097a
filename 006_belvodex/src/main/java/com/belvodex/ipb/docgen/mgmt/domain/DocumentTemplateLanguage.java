/*
 * JPA entity for EPB_DOCGEN_TEMPLATE_I18N, holding one locale variant of a template. Each row
 * pairs a locale code and a display locale code with its own template locations and repository id.
 * It refers to its parent template only by a numeric id column, not by a mapped relationship.
 */
package com.belvodex.ipb.docgen.mgmt.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "EPB_DOCGEN_TEMPLATE_I18N")
@CanInvoke
@CanExtend
public class DocumentTemplateLanguage extends BaseEntity {

	/**
	 * A plain Long column with no relationship mapping, so the id is neither checked against the
	 * template table nor cascaded; callers must set it and keep it consistent.
	 */
	@Basic @Column
	private Long parentTemplate_id;
	@Basic @Column 
	private String displayLocaleCd;
	@Basic @Column 
	private String localeCd;
	@Basic @Column
	private String templateUri;
	@Basic @Column
	private String templateUri2;
	@Basic @Column
	private String fileRepositoryId;
	
	
	/**
	 * getParentTemplate and getParentTemplate_id, with their setters, form two accessor pairs over
	 * the same field, so setting through either changes both.
	 */
	public Long getParentTemplate() {
		return parentTemplate_id;
	}
	public void setParentTemplate(Long parentTemplate) {
		this.parentTemplate_id = parentTemplate;
	}
	public Long getParentTemplate_id() {
		return parentTemplate_id;
	}
	public void setParentTemplate_id(Long parentTemplate_id) {
		this.parentTemplate_id = parentTemplate_id;
	}
	public String getDisplayLocaleCd() {
		return displayLocaleCd;
	}
	public void setDisplayLocaleCd(String displayLocaleCd) {
		this.displayLocaleCd = displayLocaleCd;
	}
	public String getLocaleCd() {
		return localeCd;
	}
	public void setLocaleCd(String localeCd) {
		this.localeCd = localeCd;
	}
	public String getTemplateUri() {
		return templateUri;
	}
	public void setTemplateUri(String templateUri) {
		this.templateUri = templateUri;
	}
	public String getTemplateUri2() {
		return templateUri2;
	}
	public void setTemplateUri2(String templateUri2) {
		this.templateUri2 = templateUri2;
	}
	public String getFileRepositoryId() {
		return fileRepositoryId;
	}
	public void setFileRepositoryId(String fileRepositoryId) {
		this.fileRepositoryId = fileRepositoryId;
	}

	
	
}
