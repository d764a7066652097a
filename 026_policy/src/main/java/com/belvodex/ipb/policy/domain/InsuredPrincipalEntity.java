/*
 * Extends an insured or principal with a link to its party entity and a link to an address contact
 * entity, each a one-to-one foreign key in this row. Saving or deleting the principal does the
 * same to both linked entities.
 */
package com.belvodex.ipb.policy.domain;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

/**
 * An insured or principal of a policy with its party and the address contact that is its primary address.
 */
@Entity
public class InsuredPrincipalEntity extends InsuredPrincipal {

    private static final long serialVersionUID = 1L;

    /**
     * The party may be any party kind, such as CorporationInfoEntity.
     */
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn(name = "insuredInfo_id")
    private GeneralPartyInfoEntity insuredInfo;

    /**
     * Separate from the inherited embedded primaryAddress; setting one does not change the other.
     */
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn(name = "primaryAddressEntity_id")
    private AddressContactEntity primaryAddressEntity;

    public GeneralPartyInfoEntity getInsuredInfo() {
        return insuredInfo;
    }

    public void setInsuredInfo(GeneralPartyInfoEntity insuredInfo) {
        this.insuredInfo = insuredInfo;
    }

    public AddressContactEntity getPrimaryAddressEntity() {
        return primaryAddressEntity;
    }

    public void setPrimaryAddressEntity(AddressContactEntity primaryAddressEntity) {
        this.primaryAddressEntity = primaryAddressEntity;
    }
}
