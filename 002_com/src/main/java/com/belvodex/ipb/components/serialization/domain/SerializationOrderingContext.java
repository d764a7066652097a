/*
 * Input handed to ordering strategies: a product code, a product version, and the list of
 * component configurations to sort. Instances are built only through getInstance, but the setters
 * allow any field to be replaced afterwards.
 */
package com.belvodex.ipb.components.serialization.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.dto.ComponentConfigurationInfo;

import java.util.List;

@Internal
public class SerializationOrderingContext {
	/**
	 * The product's code.
	 */
	protected String productCode;

	/**
	 * The product's version.
	 */
	protected double productVersion;

	/**
	 * The components to be sorted.
	 */
	protected List<ComponentConfigurationInfo> componentsToSort;

	/**
	 * The private constructor forces callers through getInstance.
	 */
	private SerializationOrderingContext() {
	}

	/**
	 * Stores the caller's list as given, so sorting it in place changes the caller's list too.
	 */
	public static SerializationOrderingContext getInstance(List<ComponentConfigurationInfo> componentsToSort, String productCode, double productVersion) {
		SerializationOrderingContext context = new SerializationOrderingContext();
		context.setProductCode(productCode);
		context.setProductVersion(productVersion);
		context.setComponentsToSort(componentsToSort);
		return context;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public double getProductVersion() {
		return productVersion;
	}

	public void setProductVersion(double productVersion) {
		this.productVersion = productVersion;
	}

	public List<ComponentConfigurationInfo> getComponentsToSort() {
		return componentsToSort;
	}

	public void setComponentsToSort(List<ComponentConfigurationInfo> componentsToSort) {
		this.componentsToSort = componentsToSort;
	}

}
