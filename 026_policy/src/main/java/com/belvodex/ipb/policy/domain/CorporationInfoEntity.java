/*
 * A corporation party, stored in the party table beside the other party kinds; rows with the
 * Corporation discriminator value load as this class. It adds the corporation's name, legal
 * business name, type code and party identification to the contacts, legal identification and
 * component metadata it inherits.
 */
package com.belvodex.ipb.policy.domain;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * A party that is a corporation: its name, legal business name, type and identification.
 */
@Entity
@DiscriminatorValue("Corporation")
public class CorporationInfoEntity extends GeneralPartyInfoEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 255)
    private String corporationName;

    @Column(length = 255)
    private String legalBusinessEntityName;

    /**
     * Up to 20 characters; as a plain string it is not checked against any code list here.
     */
    @Column(length = 20)
    private String corporationTypeCd;

    /**
     * Separate from the inherited legalIdentification; setting one leaves the other unchanged.
     */
    @Column(length = 50)
    private String partyIdentification;

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public String getLegalBusinessEntityName() {
        return legalBusinessEntityName;
    }

    public void setLegalBusinessEntityName(String legalBusinessEntityName) {
        this.legalBusinessEntityName = legalBusinessEntityName;
    }

    public String getCorporationTypeCd() {
        return corporationTypeCd;
    }

    public void setCorporationTypeCd(String corporationTypeCd) {
        this.corporationTypeCd = corporationTypeCd;
    }

    public String getPartyIdentification() {
        return partyIdentification;
    }

    public void setPartyIdentification(String partyIdentification) {
        this.partyIdentification = partyIdentification;
    }
}
