/*
 * Fluent builder that fills one Dimension through chained setter calls and hands it out with
 * get(). Each builder owns a single Dimension created with it. get() therefore returns the same
 * instance every time, and setters called afterwards keep changing that already returned object.
 */
package com.belvodex.ipb.policy.domain.dto;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class DimensionBuilder {

	Dimension dimension = new Dimension();

	/**
	 * Private, so instances come only from the static dimension() factory.
	 */
	private DimensionBuilder() {
	}

	public static DimensionBuilder dimension() {
		return new DimensionBuilder();
	}

	public Dimension get() {
		return dimension;
	}

	public DimensionBuilder brand(String brand) {
		dimension.setBrandCode(brand);
		// Returning this lets the calls chain, for example
		// dimension().brand(b).stateProvince(s).get().
		return this;
	}

	public DimensionBuilder stateProvince(String stateProvince) {
		dimension.setStateProvinceCode(stateProvince);
		return this;
	}

	public DimensionBuilder uwCompany(String uwCompany) {
		dimension.setUwCompanyCode(uwCompany);
		return this;
	}

	public DimensionBuilder sicCode(Integer sicCode) {
		dimension.setSicCode(sicCode);
		return this;
	}

	public DimensionBuilder groupCd(String group) {
		dimension.setGroupCode(group);
		return this;
	}

	public DimensionBuilder packageCode(String packageName) {
		dimension.setPackageCode(packageName);
		return this;
	}

	public DimensionBuilder countryCode(String countryCode) {
		dimension.setCountryCode(countryCode);
		return this;
	}
}
