/*
 * Stores a business customer's legal id and its industry classification codes as one persisted
 * revision row.
 */
package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A stored revision of the business information of a business customer.
 */
@Entity
@CanInvoke
@CanExtend
public class BusinessInfoRevision extends BaseEntityRevision {

    private static final long serialVersionUID = 1L;

    @Column(length = 20)
    private String legalId;

    /**
     * SIC and NAICS codes are strings of up to 20 characters, so leading zeros are kept and no
     * format is checked here.
     */
    @Column(length = 20)
    private String sicCode;

    @Column(length = 20)
    private String naicsCode;

    public String getLegalId() {
        return legalId;
    }

    public void setLegalId(String legalId) {
        this.legalId = legalId;
    }

    public String getSicCode() {
        return sicCode;
    }

    public void setSicCode(String sicCode) {
        this.sicCode = sicCode;
    }

    public String getNaicsCode() {
        return naicsCode;
    }

    public void setNaicsCode(String naicsCode) {
        this.naicsCode = naicsCode;
    }
}
