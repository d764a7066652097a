/*
 * Adds participant fields on top of PersonDto: an oid, role type and role name codes, customer
 * name, a relationship-to-insured code, a benefit amount and an address. Accessors store and
 * return values directly with no validation, so any of these may be null until set.
 */
package com.belvodex.ipb.policy.group.dto.rest;

import com.belvodex.ipb.base.annotations.Internal;

import java.math.BigDecimal;

@Internal
public class ParticipantDto extends PersonDto {

    private String oid;

    private String roleTypeCd;

    private String roleNameCd;

    private String customerName;

    private String relationshipToInsuredCd;

    private BigDecimal benefitAmount;

    /**
     * The address object is shared by reference, so editing the object returned by getAddress
     * changes this participant's address.
     */
    private AddressDto address;

    public String getOid() { return this.oid; }

    public void setOid(String oid) { this.oid = oid; }

    public AddressDto getAddress() {
        return address;
    }

    public void setAddress(AddressDto address) {
        this.address = address;
    }

    public BigDecimal getBenefitAmount() {
        return this.benefitAmount;
    }

    public void setBenefitAmount(BigDecimal benefitAmount) {
        this.benefitAmount = benefitAmount;
    }

    public String getRoleTypeCd() {
        return this.roleTypeCd;
    }

    public void setRoleTypeCd(String roleTypeCd) {
        this.roleTypeCd = roleTypeCd;
    }

    public String getRoleNameCd() {
        return roleNameCd;
    }

    public void setRoleNameCd(String roleNameCd) {
        this.roleNameCd = roleNameCd;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getRelationshipToInsuredCd() {
        return relationshipToInsuredCd;
    }

    public void setRelationshipToInsuredCd(String relationshipToInsuredCd) {
        this.relationshipToInsuredCd = relationshipToInsuredCd;
    }
}
