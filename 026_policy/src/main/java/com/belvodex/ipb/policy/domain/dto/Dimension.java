/*
 * Holds the lookup keys of a package as plain mutable fields, with no persistence mapping or
 * validation. Every field is null until set, and equality is object identity because equals and
 * hashCode are not overridden.
 */
package com.belvodex.ipb.policy.domain.dto;

/**
 * The dimension a package is looked up by: brand, state or province, underwriting company, SIC code, group, package
 * and country.
 */
public class Dimension {

    private String brandCode;
    private String stateProvinceCode;
    private String uwCompanyCode;
    /**
     * The SIC code is the only numeric key. As an Integer it stays null when unset, unlike an int,
     * which would default to 0.
     */
    private Integer sicCode;
    private String groupCode;
    private String packageCode;
    private String countryCode;

    public String getBrandCode() {
        return brandCode;
    }

    /**
     * The setters store values as given, with no trimming or case normalization, so callers must
     * supply codes in the form the lookup expects.
     */
    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getStateProvinceCode() {
        return stateProvinceCode;
    }

    public void setStateProvinceCode(String stateProvinceCode) {
        this.stateProvinceCode = stateProvinceCode;
    }

    public String getUwCompanyCode() {
        return uwCompanyCode;
    }

    public void setUwCompanyCode(String uwCompanyCode) {
        this.uwCompanyCode = uwCompanyCode;
    }

    public Integer getSicCode() {
        return sicCode;
    }

    public void setSicCode(Integer sicCode) {
        this.sicCode = sicCode;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
