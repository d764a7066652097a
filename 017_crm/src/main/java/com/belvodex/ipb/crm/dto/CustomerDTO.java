/*
 * Carries a customer's number, display text, address, policy count and whether it can be
 * eliminated, with optional personal details. The id goes to BaseDTO. Two constructors fill it: a
 * short one for the core values and a full one that also sets names, gender code, phone and birth
 * date. After that, every field has a plain getter and setter.
 */
package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.dto.contact.AddressDTO;

import java.util.Date;

@CanExtend
@CanInvoke
public class CustomerDTO extends BaseDTO {

    private String customerNumber;
    private boolean canEliminate;
    /**
     * Held as an int, so it is never null and both constructors must supply it.
     */
    private int policyCount;
    private String displayValue;
    private AddressDTO address;
    private String firstName;
    private String lastName;
    private String middleName;
    private String otherName;
    private String suffix;
    private String genderCd;
    private String phoneNumber;
    private Date birthdate;


    /**
     * Leaves firstName through birthdate null, so callers reading those getters after this
     * constructor must handle null; for example new CustomerDTO(5L, "C1", true, 2, "Smith", addr)
     * gives getFirstName() == null.
     */
    public CustomerDTO(Long id, String customerNumber, boolean canEliminate, int policyCount,
            String displayValue, AddressDTO addressDTO) {
        super(id);
        this.customerNumber = customerNumber;
        this.canEliminate = canEliminate;
        this.policyCount = policyCount;
        this.displayValue = displayValue;
        // The parameter is named addressDTO here, but it is stored into the same address field
        // that the full constructor fills.
        this.address = addressDTO;
    }

    /**
     * Sets every field. The first six arguments match the short constructor in order, so the short
     * form gives the same object as this one with the last eight arguments null.
     */
    public CustomerDTO(Long id, String customerNumber, boolean canEliminate, int policyCount, String displayValue, AddressDTO address, String firstName, String lastName, String middleName, String otherName, String suffix, String genderCd, String phoneNumber, Date birthdate) {
        super(id);
        this.customerNumber = customerNumber;
        this.canEliminate = canEliminate;
        this.policyCount = policyCount;
        this.displayValue = displayValue;
        this.address = address;
        this.firstName = firstName;
        this.lastName = lastName;
        this.middleName = middleName;
        this.otherName = otherName;
        this.suffix = suffix;
        this.genderCd = genderCd;
        this.phoneNumber = phoneNumber;
        this.birthdate = birthdate;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public boolean isCanEliminate() {
        return canEliminate;
    }

    public void setCanEliminate(boolean canEliminate) {
        this.canEliminate = canEliminate;
    }

    public int getPolicyCount() {
        return policyCount;
    }

    public void setPolicyCount(int policyCount) {
        this.policyCount = policyCount;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public AddressDTO getAddress() {
        return address;
    }

    public void setAddress(AddressDTO address) {
        this.address = address;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getGenderCd() {
        return genderCd;
    }

    public void setGenderCd(String genderCd) {
        this.genderCd = genderCd;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Date getBirthdate() {
        return birthdate;
    }

    /**
     * Stores the given Date reference itself, so later changes to that Date object made through
     * another reference show up here too.
     */
    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }
}
