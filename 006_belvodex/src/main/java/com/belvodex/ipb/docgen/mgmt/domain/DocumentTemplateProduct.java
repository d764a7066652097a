/*
 * JPA entity for EPB_DOCGEN_TEMPLATE_PROD, where each row links a subsystem and product pair to a
 * template. The template is referenced only through its numeric id column.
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
@Table(name = "EPB_DOCGEN_TEMPLATE_PROD")
@CanInvoke
@CanExtend
public class DocumentTemplateProduct extends BaseEntity {

	/**
	 * Stored as a plain Long with no relationship mapping, so the referenced template is neither
	 * loaded nor checked here; callers set and keep the id consistent.
	 */
	@Basic
	@Column
	private Long parentTemplate_id;
	@Basic
	@Column
	private String subsystem;
	@Basic
	@Column
	private String product;


	public Long getParentTemplate() {
		return parentTemplate_id;
	}

	public void setParentTemplate(Long parentTemplate) {
		this.parentTemplate_id = parentTemplate;
	}

	public String getSubsystem() {
		return subsystem;
	}

	public void setSubsystem(String subsystem) {
		this.subsystem = subsystem;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

}
