/*
 * Persists a third party identified by a required code of at most 20 characters, together with its
 * contacts, agents, regions, assigned UW agents, financial info and street and mailing addresses.
 * The contact, agent and region lists, the financial info and both addresses cascade all
 * operations from this entity, while the assigned UW agents list does not. When the declared
 * session filter is enabled, it loads only rows whose code appears in BOB_HIERARCHY with itself or
 * its parent code among the producerCds parameter. getDisplayValue and getPersonalContacts build
 * views from the loaded state. The time zone is kept as a string ID that getAgencyTimeZone and
 * setAgencyTimeZone convert to and from java.util.TimeZone.
 */
package com.belvodex.ipb.thirdparty.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.AccessTrackInfo;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.Displayable;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.base.diff.Mergeable;
import com.belvodex.ipb.base.parties.domain.UserProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.IndexColumn;

/**
 * Sets unique constraints for the code within entity
 */
@Entity
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.STRING)
@Table(uniqueConstraints = @UniqueConstraint(columnNames = { "code","DTYPE" }))
@Filter(name = "bobFilter" , condition = "code in (select a.CODE from BOB_HIERARCHY a where (a.PARENT_CODE in (:producerCds) or a.CODE in (:producerCds) ))")
@CanInvoke
public class ThirdParty extends BaseEntity implements Displayable, Mergeable {
	
	private static final long serialVersionUID = -3765353125038186775L;
	// Names the join column on every owned relation and on the UW agents join table, so renaming
	// it moves all of those columns at once.
	public final static String FK_NAME = "ThirdParty_ID";
	// Lookup key used on getChannelCd.
	public final static String DOMAIN = "Domain";
	// Join column for the required street address.
	public final static String ADDRESS_ID = "Address_ID";
	// Join column for the optional mailing address.
	public final static String MAILING_ADDRESS_ID = "Mailing_Address_ID";
	
	// The table constraint pairs code with DTYPE, so one code may appear once per stored subtype
	// but never twice within the same subtype.
	@Column(nullable = false, length =20)
	private String code;
	private String name;
	private String taxIdentity;
	private Term validityTerm;
	private AccessTrackInfo accessInfo;

	/**
	 * UW Agents
	 */
	@ManyToMany(fetch=FetchType.EAGER)
	@JoinTable(name="ThirdParty_AssignedUWAgents", 
			joinColumns={@JoinColumn(name= ThirdParty.FK_NAME)}, 
			inverseJoinColumns={@JoinColumn(name="S_PRINCIPAL_ID")})
	@IndexColumn(name = "seqIdx")
	@JoinColumn(name=FK_NAME)
	@ForeignKey(name="FK_ThirdParty_UWAgents")
	private List<UserProfile> assignedUWAgents;
	
	/**
	 * Contact Info
	 */
	@OneToMany(cascade={CascadeType.ALL}, fetch=FetchType.EAGER)
	@IndexColumn(name = "seqIdx")
	@Cascade(value = {org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
	@JoinColumn(name=FK_NAME)
	@ForeignKey(name="FK_ThirdParty_ThirdPartContact")
	private List<ThirdPartContact> contacts;
	
	/**
	 * Agents
	 */
	@OneToMany(cascade={CascadeType.ALL}, fetch=FetchType.EAGER)
	@Cascade(value = {org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
	@JoinColumn(name=FK_NAME)
	@ForeignKey(name="FK_ThirdParty_ThirdPartyAgent")
	private List<ThirdPartyAgent> agents;
	
	/**
	 * Financial Info
	 */
	@OneToOne(cascade = {CascadeType.ALL})
	@Cascade(value = {org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
	@JoinColumn(name=FK_NAME)
	@ForeignKey(name="FK_ThirdParty_FinancialInfo")
	private FinancialInfo financialInfo;	
	
	
	/**
	 * Regions those producer service
	 */
	@IndexColumn(name = "seqIdx")
	@OneToMany(cascade={CascadeType.ALL}, fetch=FetchType.EAGER)
	@Cascade(value = {org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
	@JoinColumn(name=FK_NAME)
	@ForeignKey(name="FK_ThirdParty_Region")
	private List<Region> assignedRegions;
	
	// Its values are resolved through the "Domain" lookup declared on the getter.
	private String channelCd;

	private String locationTypeCd;
	// The join column is unique, required and not updatable, so after insert, assigning a
	// different address object does not change the stored link.
	@OneToOne (optional = false, fetch = FetchType.EAGER, cascade = { CascadeType.ALL } )
	@JoinColumn(name= ADDRESS_ID, unique = true, nullable = false, updatable = false)
	@ForeignKey(name="FK_ThirdPartyAddress")
	private ThirdPartyAddress address;
	// A nullable flag; nothing in this class copies the street address into mailingAddress based
	// on it.
	private Boolean mailingAddressTheSame;
	// Unlike the street address, this link is optional and updatable, so it may be null or
	// replaced later.
	@OneToOne (optional = true, fetch = FetchType.EAGER, cascade = { CascadeType.ALL } )
	@JoinColumn(name= MAILING_ADDRESS_ID, unique = false, nullable = true, updatable = true)
	@ForeignKey(name="FK_ThirdPartyMailingAddress")
	private ThirdPartyAddress mailingAddress;
	
	private Boolean insuredCorrespondenceRequired;
	
	private Boolean isPrimary;
	
	private String holidaysCd;
	private String workHoursCd;	
	
	// Set to the JVM default zone ID at construction, so a new entity takes the server's zone
	// until a value is set or loaded.
	private String timeZone = TimeZone.getDefault().getID();	
	
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTaxIdentity() {
		return taxIdentity;
	}

	public void setTaxIdentity(String taxIdentity) {
		this.taxIdentity = taxIdentity;
	}	

	public ThirdPartyAddress getAddress() {
		return address;
	}

	public void setAddress(ThirdPartyAddress address) {
		this.address = address;
	}

	public Term getValidityTerm() {
		return validityTerm;
	}

	public void setValidityTerm(Term validityTerm) {
		this.validityTerm = validityTerm;
	}

	public List<ThirdPartContact> getContacts() {
		return contacts;
	}

	public void setContacts(List<ThirdPartContact> contacts) {
		this.contacts = contacts;
	}

	public List<ThirdPartyAgent> getAgents() {
		return agents;
	}

	public void setAgents(List<ThirdPartyAgent> agents) {
		this.agents = agents;
	}

	public FinancialInfo getFinancialInfo() {
		return financialInfo;
	}

	public void setFinancialInfo(FinancialInfo financialInfo) {
		this.financialInfo = financialInfo;
	}

	public void setAccessInfo(AccessTrackInfo accessInfo) {
		this.accessInfo = accessInfo;
	}

	public AccessTrackInfo getAccessInfo() {
		return accessInfo;
	}

	public List<UserProfile> getAssignedUWAgents() {
		return assignedUWAgents;
	}

	public void setAssignedUWAgents(List<UserProfile> assignedUWAgents) {
		this.assignedUWAgents = assignedUWAgents;
	}

	@Transient
	@Override
	public String getDisplayValue() {
		// Builds "name - code - city", e.g. name "Alpha", code "N1" and city "Riga" give "Alpha -
		// N1 - Riga". The city part is left out when there is no address. A null name or code is
		// appended as the text "null".
		StringBuffer sb = new StringBuffer();
		sb.append(name).append(" - ").append(code);
		if(null != getAddress()) {
			sb.append(" - ").append(getAddress().getAddress().getCity());				
		}
		return sb.toString();
	}

	@Override
	public String uniqueMergeId() {
		// Returns null rather than an id built from this entity's fields.
		return null;
	}

	public List<Region> getAssignedRegions() {
		return assignedRegions;
	}

	public void setAssignedRegions(List<Region> assignedRegions) {
		this.assignedRegions = assignedRegions;
	}
	

	@Lookup(DOMAIN)
	public String getChannelCd() {
		return channelCd;
	}

	public void setChannelCd(String channelCd) {
		this.channelCd = channelCd;
	}
	
	@Lookup("LocationType")
	public String getLocationTypeCd() {
		return locationTypeCd;
	}

	public void setLocationTypeCd(String locationTypeCd) {
		this.locationTypeCd = locationTypeCd;
	}

	public Boolean getMailingAddressTheSame() {
		return mailingAddressTheSame;
	}

	public void setMailingAddressTheSame(Boolean mailingAddressTheSame) {
		this.mailingAddressTheSame = mailingAddressTheSame;
	}

	public List<ThirdPartContact> getPersonalContacts() {
		// Requires the contacts list to be non-null. It keeps, in list order, only the contacts
		// whose media type equals the name constant. Any kept contact without NameInfo is given an
		// empty one on the contact object itself, not on a copy.
		List<ThirdPartContact> result = new ArrayList<ThirdPartContact> (getContacts().size());
		for (ThirdPartContact contact : getContacts()) {
			if (ThirdPartyContactMediaType.name.equals(contact.getContactMediaType())) {
				if (null == contact.getNameInfo()) {
					contact.setNameInfo(new NameInfo());
				}
				result.add(contact);
			}
		}
		return result;
	}

	public ThirdPartyAddress getMailingAddress() {
		return mailingAddress;
	}

	public void setMailingAddress(ThirdPartyAddress mailingAddress) {
		this.mailingAddress = mailingAddress;
	}

	public Boolean getInsuredCorrespondenceRequired() {
		return insuredCorrespondenceRequired;
	}

	public void setInsuredCorrespondenceRequired(Boolean insuredCorrespondenceRequired) {
		this.insuredCorrespondenceRequired = insuredCorrespondenceRequired;
	}

	public Boolean getIsPrimary() {
		return isPrimary;
	}

	public void setIsPrimary(Boolean isPrimary) {
		this.isPrimary = isPrimary;
	}

	public String getWorkHoursCd() {
		return workHoursCd;
	}

	public void setWorkHoursCd(String workHoursCd) {
		this.workHoursCd = workHoursCd;
	}

	public String getHolidaysCd() {
		return holidaysCd;
	}

	public void setHolidaysCd(String holidaysCd) {
		this.holidaysCd = holidaysCd;
	}    
	
	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}	
	
    @Transient
    public TimeZone getAgencyTimeZone() {
        // A null ID falls back to the JVM default zone. An ID string that TimeZone.getTimeZone
        // does not recognise yields GMT.
        if (timeZone == null) {
            return TimeZone.getDefault();
        }
        return TimeZone.getTimeZone(timeZone);
    }

    public void setAgencyTimeZone(TimeZone timeZone) {
        // A null argument stores the JVM default's ID, so this setter never leaves the field null.
        // For example, a Europe/Paris zone stores "Europe/Paris".
        if (timeZone == null) {
            this.timeZone = TimeZone.getDefault().getID(); 
        } else this.timeZone = timeZone.getID();

    }

}
