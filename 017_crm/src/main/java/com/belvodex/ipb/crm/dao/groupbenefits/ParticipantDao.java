/*
 * Declares the data-access contract for the participants of a group plan, keyed on Customer
 * entities with Long ids through GenericDAO. Every query method is marked @Nonnull, so callers
 * should get an empty list rather than null when nothing matches.
 */
package com.belvodex.ipb.crm.dao.groupbenefits;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.crm.dao.filtering.SortFilter;
import com.belvodex.ipb.crm.domain.BusinessCustomer;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.groupbenefits.GroupRelationshipType;
import com.belvodex.ipb.crm.domain.groupbenefits.ParticipationDetails;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

@CanInvoke
@CanExtend
public interface ParticipantDao extends GenericDAO<Customer, Long> {

	@Nonnull
	List<ParticipationDetails> getParticipants(@Nonnull BusinessCustomer plan);

	@Nonnull
	List<ParticipationDetails> getPersistedParticipants(@Nonnull BusinessCustomer plan);

	@Nonnull
	List<ParticipationDetails> filterParticipantsByType(@Nonnull BusinessCustomer plan, @Nonnull GroupRelationshipType participantType,
			@Nonnull Map<String, Object> filters, String sortProperty, boolean ascending, int limit);

	@Nonnull
	Long participantCount(@Nonnull BusinessCustomer plan, @Nonnull GroupRelationshipType participantType);

	/**
	 * This overload takes the group customer id string instead of the plan entity, and an ordered
	 * list of SortFilter entries in place of one sort property and direction.
	 */
	@Nonnull
	List<ParticipationDetails> filterParticipantsByType(@Nonnull String groupCustomerId, @Nonnull GroupRelationshipType participantType,
			@Nonnull Map<String, Object> filters, List<SortFilter> sortFilters, int limit);

	boolean isGroupSponsor(String groupId);
}
