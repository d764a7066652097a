/*
 * Flattens the party held by a PartyHolder into plain fields for both person and corporate
 * parties. The PartyHolder constructor reads the held party entity and passes it to mapPersonInfo
 * or mapCorporateInfo according to its runtime type. It then fills the address, email, phone, ssn
 * and oid fields from methods that GeneralPartyInfoEntity offers for any party. The no-argument
 * constructor and the setters build an instance by hand instead. The list getters create an empty
 * list on first read when the field is null, so they do not return null.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.eis.party.domain.PartyType;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.datatypes.CommunicationInfo;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.base.datatypes.contact.EmailContact;
import com.belvodex.ipb.base.datatypes.contact.PhoneContact;
import com.belvodex.ipb.policy.domain.AddressContactEntity;
import com.belvodex.ipb.policy.domain.CorporationInfoEntity;
import com.belvodex.ipb.policy.domain.EmailContactEntity;
import com.belvodex.ipb.policy.domain.GeneralPartyInfoEntity;
import com.belvodex.ipb.policy.domain.PartyHolder;
import com.belvodex.ipb.policy.domain.PersonInfoEntity;
import com.belvodex.ipb.policy.domain.PhoneContactEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@CanExtend
@CanInvoke
public class PartyInfo {

    // Person Info
    private NameInfo partyName;
    /**
     * Set to the first entry of addresses when the PartyHolder constructor finds any address
     * contact, and null when there are none.
     */
    private AddressContactEntity address;
    /**
     * @deprecated Get address from address field
     */
    private Address partyAddress;
    private Date birthDate;
    /**
     * No constructor reads this value; only setCommunication fills it.
     */
    private CommunicationInfo communication;
    private List<EmailContact> emails;
    private List<PhoneContact> phones;
    private String maritalStatusCd;
    private String genderCd;
    private String roleTypeCd;

    // Corporate Info
    private String tin;

    //Party Info
    private String ssn;
    private String oid;
    /**
     * Holds the Address of each entry in addresses, in the same order, as the PartyHolder
     * constructor fills it.
     */
    private List<Address> partyAddresses;
    /**
     * PersonParty or NonPersonParty when a mapping method runs, and null for a party entity of any
     * other type.
     */
    private PartyType partyType;
    private List<AddressContactEntity> addresses;
    private String occupationCd;
    private String occupationDesc;
    /**
     * Filled only from a person party.
     */
    private String contactRoleCd; //TODO: check why this is here...
    private Integer age;
    private Integer ageDisplay;
    private String relationShipToInsuredCd;

    public PartyInfo() {
    }

    /**
     * The holder's party must be non-null, because its contact info is read after the type
     * dispatch. A party that is neither a PersonInfoEntity nor a CorporationInfoEntity skips both
     * mapping methods. Name, type and the person or corporate fields then stay null, while the
     * contact lists, ssn and oid are still filled.
     */
    public PartyInfo(PartyHolder partyHolder) {
        GeneralPartyInfoEntity partyInfo = partyHolder.getParty();
        if (partyInfo instanceof PersonInfoEntity) {
            mapPersonInfo((PersonInfoEntity) partyInfo);
        } else if (partyInfo instanceof CorporationInfoEntity) {
            mapCorporateInfo((CorporationInfoEntity) partyInfo);
        }

        // The size call below throws NullPointerException if getContactInfo returns null.
        addresses = partyInfo.getContactInfo(AddressContactEntity.class);
        partyAddresses = new ArrayList<>(addresses.size());
        // Example: with address contacts A1 and A2, address becomes A1, partyAddress becomes A1's
        // Address, and partyAddresses becomes [A1's Address, A2's Address]. With no address
        // contacts, address and partyAddress stay null and partyAddresses stays empty.
        if (addresses.size() > 0) {
            address = addresses.get(0);
            partyAddress = address.getAddress();
            partyAddresses.addAll(addresses.stream().map(AddressContactEntity::getAddress).collect(Collectors.toList()));
        }
        List<EmailContactEntity> emailsEntities = partyInfo.getContactInfo(EmailContactEntity.class);
        // The entities are copied into a new list, so adding to or removing from emails leaves the
        // entity's list unchanged. The EmailContactEntity objects themselves are shared, not
        // copied.
        emails = new ArrayList<>(emailsEntities.size());
        emails.addAll(emailsEntities);
        List<PhoneContactEntity> phoneEntities = partyInfo.getContactInfo(PhoneContactEntity.class);
        phones = new ArrayList<>(phoneEntities.size());
        phones.addAll(phoneEntities);
        // ssn and oid are read from the general party entity for both party types, so a corporate
        // party also gets its legal identification in ssn, next to tin.
        ssn = partyInfo.getLegalIdentification();
        oid = partyInfo.getOid();
    }

    /**
     * Protected so that a subclass can change the person mapping; the PartyHolder constructor
     * calls it before any contact field is set. A null marital status or gender becomes an empty
     * string. Otherwise the status's description or the gender constant's name is stored, and the
     * other values, age and ageDisplay included, are copied with nulls kept.
     */
    protected void mapPersonInfo(PersonInfoEntity personInfo) {
        partyName = personInfo.getNameInfo();
        birthDate = personInfo.getDateOfBirth();
        maritalStatusCd = personInfo.getMaritalStatusCd() != null ? personInfo.getMaritalStatusCd().getDescription()
                : "";
        genderCd = personInfo.getGender() != null ? personInfo.getGender().name() : "";
        contactRoleCd = personInfo.getContactRoleCd();
        occupationCd = personInfo.getOccupationCd();
        occupationDesc = personInfo.getOccupationDesc();
        age = personInfo.getAge();
        ageDisplay = personInfo.getAgeDisplay();
        partyType = PartyType.PersonParty;
    }

    /**
     * The corporation name goes only into the otherName of a new NameInfo. tin and roleTypeCd are
     * set only here, so they stay null for person parties.
     */
    protected void mapCorporateInfo(CorporationInfoEntity corporateInfo) {
        NameInfo nameInfo = new NameInfo();
        nameInfo.setOtherName(corporateInfo.getCorporationName());
        partyName = nameInfo;
        tin = corporateInfo.getPartyIdentification();
        roleTypeCd = corporateInfo.getCorporationTypeCd();
        partyType = PartyType.NonPersonParty;
    }

    /**
     * @return the partyName
     */
    public NameInfo getPartyName() {
        return partyName;
    }

    /**
     * @param partyName the partyName to set
     */
    public void setPartyName(NameInfo partyName) {
        this.partyName = partyName;
    }

    /**
     * @return {@link AddressContactEntity}
     */
    public AddressContactEntity getAddress() {
        return address;
    }

    /**
     * @param address {@link AddressContactEntity}
     */
    public void setAddress(AddressContactEntity address) {
        this.address = address;
    }

    /**
     * @deprecated Get address from address field
     */
    @Deprecated
    public Address getPartyAddress() {
        return partyAddress;
    }

    /**
     * @deprecated Get address from address field
     */
    @Deprecated
    public void setPartyAddress(Address partyAddress) {
        this.partyAddress = partyAddress;
    }

    /**
     * @return the birthDate
     */
    public Date getBirthDate() {
        return birthDate;
    }

    /**
     * @param birthDate the birthDate to set
     */
    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * @return the communication
     */
    public CommunicationInfo getCommunication() {
        return communication;
    }

    /**
     * @param communication the communication to set
     */
    public void setCommunication(CommunicationInfo communication) {
        this.communication = communication;
    }

    /**
     * @return the maritalStatusCd
     */
    public String getMaritalStatusCd() {
        return maritalStatusCd;
    }

    /**
     * @param maritalStatusCd the maritalStatusCd to set
     */
    public void setMaritalStatusCd(String maritalStatusCd) {
        this.maritalStatusCd = maritalStatusCd;
    }

    /**
     * @return the genderCd
     */
    public String getGenderCd() {
        return genderCd;
    }

    /**
     * @param genderCd the genderCd to set
     */
    public void setGenderCd(String genderCd) {
        this.genderCd = genderCd;
    }

    /**
     * @return the roleTypeCd
     */
    public String getRoleTypeCd() {
        return roleTypeCd;
    }

    /**
     * @param roleTypeCd the roleTypeCd to set
     */
    public void setRoleTypeCd(String roleTypeCd) {
        this.roleTypeCd = roleTypeCd;
    }

    /**
     * When emails is null, creates an empty list and stores it, so the caller gets the live field
     * and anything it adds stays on this object.
     */
    public List<EmailContact> getEmails() {
        if (emails == null) {
            emails = new ArrayList<>();
        }
        return emails;
    }

    public void setEmails(List<EmailContact> emails) {
        this.emails = emails;
    }

    public List<PhoneContact> getPhones() {
        if (phones == null) {
            phones = new ArrayList<>();
        }
        return phones;
    }

    public void setPhones(List<PhoneContact> phones) {
        this.phones = phones;
    }

    /**
     * @return the tin
     */
    public String getTin() {
        return tin;
    }

    /**
     * @param tin the tin to set
     */
    public void setTin(String tin) {
        this.tin = tin;
    }

    /**
     * @return the ssn
     */
    public String getSsn() {
        return ssn;
    }

    /**
     * @param ssn the ssn to set
     */
    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    /**
     * Returns oid
     *
     * @return oid
     */
    public String getOid() {
        return oid;
    }

    /**
     * Sets oid
     *
     * @param oid oid
     */
    public void setOid(String oid) {
        this.oid = oid;
    }

    /**
     * Lazily creates an empty list as getEmails does, so passing null to the setter is replaced by
     * an empty list on the next read.
     */
    public List<Address> getPartyAddresses() {
        if (partyAddresses == null) {
            partyAddresses = new ArrayList<>();
        }
        return partyAddresses;
    }

    public void setPartyAddresses(List<Address> partyAddresses) {
        this.partyAddresses = partyAddresses;
    }

    public PartyType getPartyType() {
        return partyType;
    }

    public void setPartyType(PartyType partyType) {
        this.partyType = partyType;
    }

    /**
     * Lazy like the other list getters. Replacing this list through setAddresses does not update
     * address, partyAddress or partyAddresses, which the constructor derived from it.
     */
    public List<AddressContactEntity> getAddresses() {
        if (addresses == null) {
            addresses = new ArrayList<>();
        }
        return addresses;
    }

    public void setAddresses(List<AddressContactEntity> addresses) {
        this.addresses = addresses;
    }

    public String getOccupationCd() {
        return occupationCd;
    }

    public void setOccupationCd(String occupationCd) {
        this.occupationCd = occupationCd;
    }

    public String getOccupationDesc() {
        return occupationDesc;
    }

    public void setOccupationDesc(String occupationDesc) {
        this.occupationDesc = occupationDesc;
    }

    public String getContactRoleCd() {
        return contactRoleCd;
    }

    public void setContactRoleCd(String contactRoleCd) {
        this.contactRoleCd = contactRoleCd;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getAgeDisplay() {
        return ageDisplay;
    }

    public void setAgeDisplay(Integer ageDisplay) {
        this.ageDisplay = ageDisplay;
    }

	public String getRelationShipToInsuredCd() {
		return relationShipToInsuredCd;
	}

	/**
	 * No constructor reads this value; only this setter fills it.
	 */
	public void setRelationShipToInsuredCd(String relationShipToInsuredCd) {
		this.relationShipToInsuredCd = relationShipToInsuredCd;
	}

}
