/*
 * Holds one customer match from a group customer search: name, date of birth, tax id, employee,
 * member and student ids, and customer number. The constructor sets all of them once, and there
 * are no setters.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Date;

@CanInvoke
@CanExtend
public class GroupCustomerSearchResultInfo {

	/**
	 * The fields are final, but dateOfBirth is a mutable Date that its getter returns as is, so a
	 * caller that changes it changes this result too.
	 */
	private final String firstName;
	private final String lastName;
	private final Date dateOfBirth;
	private final String taxIdNumber;
	private final String employeeId;
	private final String memberId;
	private final String studentId;
	private final String customerNumber;
	
	public GroupCustomerSearchResultInfo(String firstName, String lastName,
			Date dateOfBirth, String taxIdNumber, String employeeId,
			String memberId, String studentId, String customerNumber) {
		super();
		this.firstName = firstName;
		this.lastName = lastName;
		this.dateOfBirth = dateOfBirth;
		this.taxIdNumber = taxIdNumber;
		this.employeeId = employeeId;
		this.memberId = memberId;
		this.studentId = studentId;
		this.customerNumber = customerNumber;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	public String getTaxIdNumber() {
		return taxIdNumber;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getStudentId() {
		return studentId;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}
}
