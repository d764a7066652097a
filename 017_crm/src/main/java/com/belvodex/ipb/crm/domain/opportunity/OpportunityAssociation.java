/*
 * Stores one quote or policy that an opportunity led to as a JPA entity, identified by a number of
 * up to 50 characters and an AssociationType. It has no field for its opportunity: the
 * OPPORTUNITY_ID column in its row is written through the owning Opportunity's list.
 */
package com.belvodex.ipb.crm.domain.opportunity;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

/**
 * A quote or policy (by number) that an opportunity led to, with the premium it brought.
 */
@Entity
@CanInvoke
@CanExtend
public class OpportunityAssociation extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 50)
    private String associationNumber;

    /**
     * Stored by name, so the column holds QUOTE or POLICY.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private AssociationType associationType;

    /**
     * BigDecimal keeps the premium exact in decimal; the value is null when no premium is known.
     */
    private BigDecimal actualPremium;

    public String getAssociationNumber() {
        return associationNumber;
    }

    public void setAssociationNumber(String associationNumber) {
        this.associationNumber = associationNumber;
    }

    public AssociationType getAssociationType() {
        return associationType;
    }

    public void setAssociationType(AssociationType associationType) {
        this.associationType = associationType;
    }

    public BigDecimal getActualPremium() {
        return actualPremium;
    }

    public void setActualPremium(BigDecimal actualPremium) {
        this.actualPremium = actualPremium;
    }
}
