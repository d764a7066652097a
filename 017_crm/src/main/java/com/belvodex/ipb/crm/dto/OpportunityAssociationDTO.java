package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A quote or policy an opportunity led to, for transfer; the type is the name of an AssociationType.
 */
@CanInvoke
@CanExtend
public class OpportunityAssociationDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String associationNumber;

    private String associationType;

    private BigDecimal actualPremium;

    public String getAssociationNumber() {
        return associationNumber;
    }

    public void setAssociationNumber(String associationNumber) {
        this.associationNumber = associationNumber;
    }

    public String getAssociationType() {
        return associationType;
    }

    public void setAssociationType(String associationType) {
        this.associationType = associationType;
    }

    public BigDecimal getActualPremium() {
        return actualPremium;
    }

    public void setActualPremium(BigDecimal actualPremium) {
        this.actualPremium = actualPremium;
    }
}
