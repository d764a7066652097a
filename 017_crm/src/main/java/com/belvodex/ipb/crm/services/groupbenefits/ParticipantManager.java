/*
 * Declares queries over the participants of a group, where a group is a BusinessCustomer and each
 * participant is linked to it through a GroupRelationshipType. It covers listing, search,
 * filtering by relationship, counting, sponsor checks and lookups of one participant's details.
 * Methods marked @Nonnull promise non-null results, and parameters marked @Nonnull expect non-null
 * arguments.
 */
package com.belvodex.ipb.crm.services.groupbenefits;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.dao.filtering.SortFilter;
import com.belvodex.ipb.crm.domain.BusinessCustomer;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.IndividualCustomer;
import com.belvodex.ipb.crm.domain.groupbenefits.GroupRelationshipType;
import com.belvodex.ipb.crm.domain.groupbenefits.ParticipationDetails;
import com.belvodex.ipb.crm.search.CustomerForGroupsSearchCriteria;
import com.belvodex.ipb.crm.search.CustomerSearchResultDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

@CanExtend
@CanInvoke
public interface ParticipantManager {

    @Nonnull
    List<ParticipationDetails> getParticipants(@Nonnull BusinessCustomer group);

    @Nonnull
    List<ParticipationDetails> getPersistedParticipants(@Nonnull BusinessCustomer group);

    List<CustomerSearchResultDTO> searchParticipants(CustomerForGroupsSearchCriteria customerForGroupsSearchCriteria);

    @Nonnull
    List<ParticipationDetails> filterParticipants(@Nonnull BusinessCustomer group,
            @Nonnull GroupRelationshipType relationship, @Nonnull Map<String, Object> filter, String orderBy, boolean asc);

    /**
     * Unlike the overload above, this one identifies the group by number, orders by a list of
     * SortFilter and adds a result limit.
     */
    @Nonnull
    List<ParticipationDetails> filterParticipants(@Nonnull String groupNumber,
            @Nonnull GroupRelationshipType relationship, @Nonnull Map<String, Object> filter, List<SortFilter> orderBy, int limit);

    @Nonnull
    Long participantCount(BusinessCustomer group, GroupRelationshipType relationship);

    boolean canCreateCase(@Nonnull Customer participant);

    boolean isGroupSponsor(String customerNumber);

    /**
     * Takes the same group number, individual and relationship-type triple as
     * getParticipationDetails below; this one returns a yes or no answer, and that one returns the
     * matching details.
     */
    boolean isParticipantAlreadyAssigned(String groupNumber, IndividualCustomer individualCustomer, GroupRelationshipType relationshipType);

    ParticipationDetails getParticipationDetails(String groupNumber, IndividualCustomer individualCustomer, GroupRelationshipType relationshipType);
}
