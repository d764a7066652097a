package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A package of a product: its code, label, the date from which it is offered, and the dimensions
 * whose decision tables hold the package rules.
 */
@CanInvoke
public class PackageConfiguration extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String packageCd;
	private String label;
	private Date effectiveDate;
	private List<DimensionConfiguration> dimensions = new ArrayList<DimensionConfiguration>();

	public String getPackageCd() {
		return packageCd;
	}

	public void setPackageCd(String packageCd) {
		this.packageCd = packageCd;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public List<DimensionConfiguration> getDimensions() {
		return dimensions;
	}

	public void setDimensions(List<DimensionConfiguration> dimensions) {
		this.dimensions = dimensions;
	}
}
