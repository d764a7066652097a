/*
 * Declares bulk update and delete operations on the ParticipationDetails records of a plan,
 * extending GenericDAO with Long ids.
 */
package com.belvodex.ipb.crm.dao.groupbenefits;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.crm.domain.BusinessCustomer;
import com.belvodex.ipb.crm.domain.groupbenefits.GroupRelationshipType;
import com.belvodex.ipb.crm.domain.groupbenefits.ParticipationDetails;
import com.belvodex.ipb.crm.domain.groupbenefits.ParticipationDetailsStatus;

import java.util.List;

@CanInvoke
@CanExtend
public interface ParticipationRelationshipDao extends GenericDAO<ParticipationDetails, Long> {

	/**
	 * The longer overloads narrow the change by participant type and by a list of customer ids to
	 * exclude; the shorter ones take only the plan.
	 */
	void updateParticipantRelationship(BusinessCustomer plan, ParticipationDetailsStatus status, boolean currentDetailsFlag,
			List<String> excludedCustomerIds, GroupRelationshipType participantType);

	void updateParticipantRelationship(BusinessCustomer plan, ParticipationDetailsStatus status, boolean currentDetailsFlag);

	void deleteParticipationDetails(BusinessCustomer plan, List<String> excludedBprCustIds, GroupRelationshipType part);

	void deleteParticipationDetails(BusinessCustomer plan);

}
