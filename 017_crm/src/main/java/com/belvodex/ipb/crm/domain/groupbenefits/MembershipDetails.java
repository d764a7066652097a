/*
 * JPA entity for membership-specific participation data, extending ParticipationDetails with
 * member and membership identifiers, a status and a start date. Validation annotations cap each
 * string at 255 characters and require a status and a past start date. GroupRelationshipType's
 * MEMBERSHIP constant points to this class.
 */
package com.belvodex.ipb.crm.domain.groupbenefits;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.crm.domain.validation.NotBlank;
import com.belvodex.ipb.crm.domain.validation.NotNull;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.Past;
import javax.validation.constraints.Size;

@Entity
@CanInvoke
@CanExtend
public class MembershipDetails extends ParticipationDetails {
	
	/**
	 * Only the length is checked, so null passes.
	 */
	@Size(message = "{crm00032}", max = 255)
    private String memberId;
    
	@Size(message = "{crm00032}", max = 255)
    private String membershipId;
    
	@NotBlank(message = "{crm00097}")
	@Size(message = "{crm00032}", max = 255)
	private String membershipStatus;
	
	/**
	 * Must be earlier than the moment of validation; TemporalType.DATE persists only the calendar
	 * date, so the time of day is lost on save.
	 */
	@NotNull(message = "{crm00098}")
	@Past(message="{crm00087}")
	@Temporal(TemporalType.DATE)
	private Date membershipStartDate;
	
    
    public String getMemberId() {
        return this.memberId;
    }
    
    
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
    
    
    public String getMembershipId() {
        return this.membershipId;
    }
    
    
    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    


	/**
	 * The annotation on the getter ties the status value to the lookup named MembershipStatus.
	 */
	@Lookup("MembershipStatus")
	public String getMembershipStatus() {
		return membershipStatus;
	}


	public void setMembershipStatus(String membershipStatus) {
		this.membershipStatus = membershipStatus;
	}


	public Date getMembershipStartDate() {
		return membershipStartDate;
	}


	/**
	 * Keeps the caller's Date object itself, so later changes to that object also change this
	 * start date.
	 */
	public void setMembershipStartDate(Date membershipStartDate) {
		this.membershipStartDate = membershipStartDate;
	}
    
}
