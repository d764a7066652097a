package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * A case profile of a customer, for transfer.
 */
@CanInvoke
@CanExtend
public class CaseProfileDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String caseNumber;

    private String caseStatus;

    public String getCaseNumber() {
        return caseNumber;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public String getCaseStatus() {
        return caseStatus;
    }

    public void setCaseStatus(String caseStatus) {
        this.caseStatus = caseStatus;
    }
}
