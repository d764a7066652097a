/*
 * Holds the filter values of a contact search (first name, last name, office), with the office
 * preset to a default value. isEmpty reports whether none of the three has text, and reset clears
 * all three.
 */
package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;

import java.io.Serializable;

import org.springframework.util.StringUtils;

@CanInvoke
@CanExtend
public class ContactSearchInfo implements Serializable {

	private static final long serialVersionUID = 2090641619243896175L;

	private String firstName;

	private String lastName;

	private String office = "NRW";

	/**
	 * Search tab has empty filter values
	 * 
	 * @return true if empty values
	 */
	public boolean isEmpty() {
		// hasText is false for null, empty and whitespace-only values, so a new instance is not
		// empty because of the preset office.
		return !StringUtils.hasText(firstName) && !StringUtils.hasText(lastName) && !StringUtils.hasText(office);
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	@Lookup("Location")
	public String getOffice() {
		return office;
	}

	public void setOffice(String office) {
		this.office = office;
	}

	/**
	 * The office is set to null, not back to its preset value, so isEmpty returns true after a
	 * reset.
	 */
	public void reset() {
		firstName = null;
		lastName = null;
		office = null;
	}

	@Override
	public String toString() {
		// Null fields are printed as "null" between the bars.
		return super.toString() + "[" + firstName + "|" + lastName + "|" + office + "]";
	}
}
