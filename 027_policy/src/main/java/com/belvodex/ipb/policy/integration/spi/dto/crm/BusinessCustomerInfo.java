/*
 * Holds business customer data (legal id, legal name, DBA name, business type and an optional
 * case-profile flag) on top of the customer number, agency number and address passed to
 * CustomerInfo. Every field here is final and set only by a constructor, so instances offer
 * getters and no setters. The no-argument constructor leaves every field of this class null, and
 * the seven-argument constructor leaves only the flag null.
 */
package com.belvodex.ipb.policy.integration.spi.dto.crm;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Address;

/**
 * Object Data Transfer for Business Customer Info
 */
@Internal
public class BusinessCustomerInfo extends CustomerInfo {

    private final String legalName;
    private final String dbaName;
    private final String businessType;
    private final String legalId;

    //Can be used to understand if case profile can be created for this customer
    private final Boolean ableCreateCaseProfile;

    public BusinessCustomerInfo() {
        super();
        this.legalId = null;
        this.legalName = null;
        this.dbaName = null;
        this.businessType = null;
        this.ableCreateCaseProfile = null;
    }

    public BusinessCustomerInfo(String legalId, String legalName, String dbaName, String businessType,
            String customerNumber, String agencyNumber, Address address, Boolean ableCreateCaseProfile) {
        super(customerNumber, agencyNumber, address);
        this.legalId = legalId;
        this.legalName = legalName;
        this.dbaName = dbaName;
        this.businessType = businessType;
        this.ableCreateCaseProfile = ableCreateCaseProfile;
    }

    /**
     * Same as the eight-argument constructor but without the flag, which stays null here.
     */
    public BusinessCustomerInfo(String legalId, String legalName, String dbaName, String businessType,
            String customerNumber, String agencyNumber, Address address) {
        super(customerNumber, agencyNumber, address);
        this.legalId = legalId;
        this.legalName = legalName;
        this.dbaName = dbaName;
        this.businessType = businessType;
        this.ableCreateCaseProfile = null;
    }

    public String getLegalId() {
        return legalId;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getDbaName() {
        return dbaName;
    }

    public String getBusinessType() {
        return businessType;
    }

    /**
     * Returns a boxed Boolean that is null after the no-argument or seven-argument constructor, so
     * callers must check for null; unboxing it straight into a boolean would throw
     * NullPointerException.
     */
    public Boolean getAbleCreateCaseProfile() {
        return ableCreateCaseProfile;
    }
}
