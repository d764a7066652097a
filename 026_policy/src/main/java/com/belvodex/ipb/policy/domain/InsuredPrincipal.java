/*
 * Base entity for an insured or principal of a policy; its discriminator column lets subclasses
 * such as InsuredPrincipalEntity share its table. It keeps the role, the main insured flag and
 * three embedded values: name, primary address and communication details. The embedded values are
 * stored as columns of the same row.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.datatypes.CommunicationInfo;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

/**
 * An insured or principal of a policy: its role, whether it is the main insured, its name, primary address and
 * communication details.
 */
@Entity
@DiscriminatorColumn
public class InsuredPrincipal extends UniqueBaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Nullable Boolean; nothing in this class limits the main insured flag to a single principal.
     */
    private Boolean mainInsured;

    /**
     * Stored as the constant's name in up to 20 characters, so renaming a constant breaks reading
     * rows written before the rename.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private InsuredOrPrincipalRole principalRoleCd;

    /**
     * Each embedded value adds its fields as columns of this row rather than going to a separate
     * table.
     */
    @Embedded
    private NameInfo nameInfo;

    @Embedded
    private Address primaryAddress;

    @Embedded
    private CommunicationInfo communicationInfo;

    public Boolean getMainInsured() {
        return mainInsured;
    }

    public void setMainInsured(Boolean mainInsured) {
        this.mainInsured = mainInsured;
    }

    public InsuredOrPrincipalRole getPrincipalRoleCd() {
        return principalRoleCd;
    }

    public void setPrincipalRoleCd(InsuredOrPrincipalRole principalRoleCd) {
        this.principalRoleCd = principalRoleCd;
    }

    public NameInfo getNameInfo() {
        return nameInfo;
    }

    public void setNameInfo(NameInfo nameInfo) {
        this.nameInfo = nameInfo;
    }

    public Address getPrimaryAddress() {
        return primaryAddress;
    }

    public void setPrimaryAddress(Address primaryAddress) {
        this.primaryAddress = primaryAddress;
    }

    public CommunicationInfo getCommunicationInfo() {
        return communicationInfo;
    }

    public void setCommunicationInfo(CommunicationInfo communicationInfo) {
        this.communicationInfo = communicationInfo;
    }
}
