/*
 * Presents either a customer account contact or a broker contact in one shape. The customer
 * constructor reads the names from the contact's user profile and copies its user index. The
 * broker constructor reads the names from the broker contact, always uses the fixed index "1", and
 * sets the broker flag. Neither constructor sets the login name. equals, hashCode and toString use
 * only first name, last name, user index and phone; id, roles, login name and broker flag play no
 * part.
 */
package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Phone;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.crm.domain.BrokerContact;
import com.belvodex.ipb.crm.domain.CustomerAccountContact;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

@CanExtend
@CanInvoke
public class CustomerAccountContactDTO extends BaseDTO {
	
	/**
	 * Every broker contact receives this same user index.
	 */
	private static final String DEFAULT_USER_INDEX_FOR_BROKER_CONTACT = "1";
	

    private String userFirstName;
	private String userLastName;
	private String userRoles;
	private String userInd;
	private String userLoginName;
	private Phone phone;
	private boolean isBrokerContact;
	
	/**
	 * Leaves every field null and the broker flag false until the setters run.
	 */
	public CustomerAccountContactDTO() {}
	
	public CustomerAccountContactDTO(CustomerAccountContact contact, String userRoles) {
		super(contact.getId());
		// The contact must have a user profile; a null one makes the next line throw
		// NullPointerException.
		UserProfile userProfile = contact.getUser();
		this.userFirstName = userProfile.getFirstName();
		this.userLastName = userProfile.getLastName();
		this.userRoles = userRoles;
		this.userInd = contact.getUserInd();
		this.phone = contact.getPhone();
		this.isBrokerContact = false;
	}
	
	public CustomerAccountContactDTO(BrokerContact brokerContact, String userRoles) {
		super(brokerContact.getId());
		this.userFirstName = brokerContact.getFirstName();
		this.userLastName = brokerContact.getLastName();
		this.userRoles = userRoles;
		this.userInd = DEFAULT_USER_INDEX_FOR_BROKER_CONTACT;
		this.phone = brokerContact.getPhone();
		this.isBrokerContact = true;
	}
	
	public String getUserFirstName() {		
		return userFirstName; 
	}
	public void setUserFirstName(String firstName) {
		this.userFirstName = firstName; 
	}
	
	public String getUserLastName() {
		return userLastName;}
	public void setUserLastName(String lastName) {
		this.userLastName = lastName;
	}
	
	public String getUserRoles() { return userRoles; }
	public void setUserRoles(String userRoles) {
		this.userRoles = userRoles;
	}
		
	public String getUserInd() {
		return userInd;
	}
	
	public void setUserInd(String userInd) {
		this.userInd = userInd;
	}

	public Phone getPhone() {
		return phone;
	}

	public void setPhone(Phone phone) {
		this.phone = phone;
	}
	
	public boolean getIsBrokerContact() {
		return isBrokerContact;
	}
	
	public void setIsBrokerContact(boolean brokerContact) {
		this.isBrokerContact = brokerContact;
	}

	public String getUserLoginName() {
		return userLoginName;
	}

	public void setUserLoginName(String userLoginName) {
		this.userLoginName = userLoginName;
	}
	
	/**
	 * A null name is appended as the text "null", so first name "Ann" with no last name gives "Ann
	 * null".
	 */
	public String getDisplayValue() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.userFirstName).append(" ").append(this.userLastName);
		return builder.toString();
	}

	/**
	 * Hashes the same four fields that equals compares, so equal objects hash alike. Because
	 * setters change these fields, changing them while the object is in a hash-based collection
	 * makes it hard to find again.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder()
				.append(this.userFirstName)
				.append(this.userLastName)
				.append(this.userInd)
				.append(this.phone)
				.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj == this) {
			return true;
		}
		// An exact class comparison, so an instance of a subclass never equals an instance of this
		// class, even with the same values.
		if (obj.getClass() != getClass()) {
			return false;
		}
		CustomerAccountContactDTO rhs = (CustomerAccountContactDTO) obj;
		// The broker flag is not compared, so a customer contact and a broker contact with the
		// same names, index "1" and an equal phone are treated as equal.
		return new EqualsBuilder()
				.append(this.userFirstName, rhs.userFirstName)
				.append(this.userLastName, rhs.userLastName)
				.append(this.userInd, rhs.userInd)
				.append(this.phone, rhs.phone)
				.isEquals();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("userFirstName", this.userFirstName)
				.append("userLastName", this.userLastName)
				.append("userInd", this.userInd)
				.append("phone", this.phone)
				.toString();
	}
	
}
