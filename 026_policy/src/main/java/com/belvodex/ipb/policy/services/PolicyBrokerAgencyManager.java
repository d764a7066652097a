/*
 * Looks up broker agencies as third parties, along with their subproducers and agents, display
 * strings, contact details and assigned underwriters. Every lookup except the criteria search is
 * keyed by one code string.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.thirdparty.domain.ThirdParty;
import com.belvodex.ipb.thirdparty.domain.ThirdPartyAgent;
import com.belvodex.ipb.thirdparty.dto.ThirdPartySearchCriteria;
import com.belvodex.ipb.thirdparty.dto.ThirdPartySearchResult;

import java.util.List;
import java.util.Map;

@CanInvoke
public interface PolicyBrokerAgencyManager {

    ThirdParty findBrokerAgencyByCode(String code);

    String getBrokerAgencyDisplayByAgencyCode(String code);

    List<ThirdPartyAgent> getSubproducersForBroker(String brokerCode);

    /**
     * Goes from a child agency code up to its parent agency.
     */
    ThirdParty findParentAgencyByChildCode(String code);

    /**
     * Gives the subproducers of a broker as a string-to-string map, instead of the agent list
     * returned above.
     */
    Map<String, String> getSubproducersAsMap(String brokerCode);

    String getDisplayValueByBrokerCode(String brokerCode);

    ThirdPartySearchResult findBrokerAgencies(ThirdPartySearchCriteria searchCriteria);

    String getAgencyStatementDeliveryEmail(String brokerCode);

    String getBrokerAgencyDefaultPhone(String brokerCode);

    List<UserProfile> getAssignedUnderwriterAgents(String brokerCode);

}
