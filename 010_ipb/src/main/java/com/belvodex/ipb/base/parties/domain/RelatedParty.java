/*
 * A persistent party with a commercial name, code, registration number, type and role code, an
 * optional parent party, and three Address values for legal, mailing and contact use.
 * @DiscriminatorColumn with no explicit inheritance strategy gives the JPA single-table default,
 * so Producer, Provider and their subtypes share this table. The discriminator value tells those
 * subtypes apart. Each Address is stored inside the party's own row, and its columns are renamed
 * by prefix so the three copies do not collide.
 */
package com.belvodex.ipb.base.parties.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.AssociationOverride;
import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
@DiscriminatorColumn
@CanInvoke
@CanExtend
public class RelatedParty extends BaseEntity {
    /**
     * Serialization ID
     */
    private static final long serialVersionUID = -5990097213047714762L;

    /**
     * The column lengths cap stored values at 50 characters for the name, 20 for the code and 50
     * for both the registration number and the role code.
     */
    @Column(length = 50)
	private String commercialName;
    @Column(length = 20)
	private String code;
	@Column(length = 50)
	private String registrationNo;
	/**
	 * Stored as the constant's name (company, companyDivision or person), so renaming a
	 * RelatedPartyType constant leaves existing rows unreadable.
	 */
	@Enumerated(EnumType.STRING)
	private RelatedPartyType partyTypeCd;
	@Column(length = 50)
	private String businessRoleCd;
    
    /**
     * A self-reference forming a party hierarchy, optional by JPA default. This side owns the
     * foreign key, so setting it is what links a party to its parent.
     */
    @ManyToOne
    private RelatedParty parent;
    
    /**
     * Every Address attribute gets a legal_ prefix so this copy maps to its own columns, and the
     * addressExtension association gets its own join column, legal_addressExtID. Any attribute
     * added to Address needs an override in all three lists. Without one, the three copies would
     * map to the same default column and the mapping would fail.
     */
    @AttributeOverrides( {
        @AttributeOverride(name = "stateProvCd", column = @Column(name = "legal_stateProvCd")),
        @AttributeOverride(name = "regionCd", column = @Column(name = "legal_regionCd")),
        @AttributeOverride(name = "postalCode", column = @Column(name = "legal_postalCode")),
        @AttributeOverride(name = "countryCd", column = @Column(name = "legal__countryCd")),
        @AttributeOverride(name = "addressLine1", column = @Column(name = "legal_addressLine1")),
        @AttributeOverride(name = "addressLine2", column = @Column(name = "legal_addressLine2")),
        @AttributeOverride(name = "addressLine3", column = @Column(name = "legal_addressLine3")),
        @AttributeOverride(name = "city", column = @Column(name = "legal_city")),
        @AttributeOverride(name = "usageType", column = @Column(name = "legal_usageType")),
        @AttributeOverride(name = "streetType", column = @Column(name = "legal_streetType")),
        @AttributeOverride(name = "streetName", column = @Column(name = "legal_streetName")),
        @AttributeOverride(name = "streetNumber", column = @Column(name = "legal_streetNumber")),
        @AttributeOverride(name = "unitNumber", column = @Column(name = "legal_unitNumber")),
        @AttributeOverride(name = "county", column = @Column(name = "legal_county")),
        @AttributeOverride(name = "standartized", column = @Column(name = "legal_standartized")),

       }
    )
    @AssociationOverride(name = "addressExtension", 
            joinColumns = @JoinColumn(name = "legal_addressExtID"))
    private Address legalAddress;
    
    /**
     * Uses the same scheme with a mailing_ prefix and the join column mailing_addressExtID; keep
     * its attribute list matched to the legal and contact lists.
     */
    @AttributeOverrides( {
        @AttributeOverride(name = "stateProvCd", column = @Column(name = "mailing_stateProvCd")),
        @AttributeOverride(name = "regionCd", column = @Column(name = "mailing_regionCd")),
        @AttributeOverride(name = "postalCode", column = @Column(name = "mailing_postalCode")),
        @AttributeOverride(name = "countryCd", column = @Column(name = "mailing_countryCd")),
        @AttributeOverride(name = "addressLine1", column = @Column(name = "mailing_addressLine1")),
        @AttributeOverride(name = "addressLine2", column = @Column(name = "mailing_addressLine2")),
        @AttributeOverride(name = "addressLine3", column = @Column(name = "mailing_addressLine3")),
        @AttributeOverride(name = "city", column = @Column(name = "mailing_city")),
        @AttributeOverride(name = "usageType", column = @Column(name = "mailing_usageType")),
        @AttributeOverride(name = "streetType", column = @Column(name = "mailing_streetType")),
        @AttributeOverride(name = "streetName", column = @Column(name = "mailing_streetName")),
        @AttributeOverride(name = "streetNumber", column = @Column(name = "mailing_streetNumber")),
        @AttributeOverride(name = "unitNumber", column = @Column(name = "mailing_unitNumber")),
        @AttributeOverride(name = "county", column = @Column(name = "mailing_county")),
        @AttributeOverride(name = "standartized", column = @Column(name = "mailing_standartized")),

       }
    )
    @AssociationOverride(name = "addressExtension", 
            joinColumns = @JoinColumn(name = "mailing_addressExtID"))
    private Address mailingAddress;
    
    /**
     * Uses the same scheme with a contact_ prefix and the join column contact_addressExtID.
     */
    @AttributeOverrides( {
        @AttributeOverride(name = "stateProvCd", column = @Column(name = "contact_stateProvCd")),
        @AttributeOverride(name = "regionCd", column = @Column(name = "contact_regionCd")),
        @AttributeOverride(name = "postalCode", column = @Column(name = "contact_postalCode")),
        @AttributeOverride(name = "countryCd", column = @Column(name = "contact_countryCd")),
        @AttributeOverride(name = "addressLine1", column = @Column(name = "contact_addressLine1")),
        @AttributeOverride(name = "addressLine2", column = @Column(name = "contact_addressLine2")),
        @AttributeOverride(name = "addressLine3", column = @Column(name = "contact_addressLine3")),
        @AttributeOverride(name = "city", column = @Column(name = "contact_city")),
        @AttributeOverride(name = "usageType", column = @Column(name = "contact_usageType")),
        @AttributeOverride(name = "streetType", column = @Column(name = "contact_streetType")),
        @AttributeOverride(name = "streetName", column = @Column(name = "contact_streetName")),
        @AttributeOverride(name = "streetNumber", column = @Column(name = "contact_streetNumber")),
        @AttributeOverride(name = "unitNumber", column = @Column(name = "contact_unitNumber")),
        @AttributeOverride(name = "county", column = @Column(name = "contact_county")),
        @AttributeOverride(name = "standartized", column = @Column(name = "contact_standartized")),

       }
    )
    @AssociationOverride(name = "addressExtension", 
            joinColumns = @JoinColumn(name = "contact_addressExtID"))    
    private Address contactAddress;

	/**
	 * The role code is free text of up to 50 characters, unlike partyTypeCd, which only accepts
	 * RelatedPartyType values.
	 */
	public String getBusinessRoleCd() {
		return businessRoleCd;
	}
	
	public void setBusinessRoleCd(String businessRoleCd) {
		this.businessRoleCd = businessRoleCd;
	}

	/**
	 * RelatedPartyDAO.findUnderwriterByCode searches by this value, but nothing in this mapping
	 * makes it unique.
	 */
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

    public String getCommercialName() {
        return commercialName;
    }

    public void setCommercialName(String commercialName) {
        this.commercialName = commercialName;
    }

	/**
	 * Returns the stored Address instance itself; on a managed entity, changes made to it are
	 * persisted at the next flush.
	 */
	public Address getContactAddress() {
		return contactAddress;
	}

	public void setContactAddress(Address contactAddress) {
		this.contactAddress = contactAddress;
	}

	/**
	 * Returns the stored instance, so the same rule about mutation applies as for the contact
	 * address.
	 */
	public Address getLegalAddress() {
		return legalAddress;
	}
	
	public void setLegalAddress(Address legalAddress) {
		this.legalAddress = legalAddress;
	}

	public Address getMailingAddress() {
		return mailingAddress;
	}
	
	public void setMailingAddress(Address mailingAddress) {
		this.mailingAddress = mailingAddress;
	}

	public RelatedPartyType getPartyTypeCd() {
		return partyTypeCd;
	}

	public void setPartyTypeCd(RelatedPartyType partyTypeCd) {
		this.partyTypeCd = partyTypeCd;
	}

	public String getRegistrationNo() {
		return registrationNo;
	}

	public void setRegistrationNo(String registrationNo) {
		this.registrationNo = registrationNo;
	}

	/**
	 * The parent holds no collection of children, so setting this one field is the whole link and
	 * there is no other side to keep in step.
	 */
	public RelatedParty getParent() {
		return parent;
	}

	public void setParent(RelatedParty parent) {
		this.parent = parent;
	}
}
