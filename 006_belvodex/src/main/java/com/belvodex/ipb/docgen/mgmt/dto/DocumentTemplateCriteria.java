/*
 * Carries four optional template search values (engine, product, subsystem and template id)
 * through plain getters and setters, with no validation or defaults. A new instance therefore has
 * all four null and filters on nothing.
 */
package com.belvodex.ipb.docgen.mgmt.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * Search values for document templates; a null value does not filter.
 */
@CanInvoke
public class DocumentTemplateCriteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private String engine;
	private String product;
	private String subsystem;
	private String templateId;

	public String getEngine() {
		return engine;
	}

	public void setEngine(String engine) {
		this.engine = engine;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getSubsystem() {
		return subsystem;
	}

	public void setSubsystem(String subsystem) {
		this.subsystem = subsystem;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

}
