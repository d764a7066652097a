/*
 * Holds one row of a usage report: a component's name and version paired with a product's name and
 * version. It is filled either by the four-argument constructor or by the no-argument constructor
 * followed by setters.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class ComponentUsageReportDTO {

	private String componentName;
	/**
	 * Versions are boxed Double values, so a row can carry a null version.
	 */
	private Double componentVersion;
	private String productName;
	private Double productVersion;

	/**
	 * Leaves all four fields null until the setters are called.
	 */
	public ComponentUsageReportDTO() {
		super();
	}
	
	public ComponentUsageReportDTO(String componentName, Double componentVersion, String productName, Double productVersion) {
		this.componentName = componentName;
		this.componentVersion = componentVersion;
		this.productName = productName;
		this.productVersion = productVersion;
	}
	
	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public Double getComponentVersion() {
		return componentVersion;
	}

	public void setComponentVersion(Double componentVersion) {
		this.componentVersion = componentVersion;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Double getProductVersion() {
		return productVersion;
	}

	public void setProductVersion(Double productVersion) {
		this.productVersion = productVersion;
	}
}
