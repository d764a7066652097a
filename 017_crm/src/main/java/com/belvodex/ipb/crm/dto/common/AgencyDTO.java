package com.belvodex.ipb.crm.dto.common;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * An agency a customer is assigned to, by its code.
 */
@CanInvoke
@CanExtend
public class AgencyDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String agencyCode;

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }
}
