package com.belvodex.ipb.policy.integration.spi.thirdParty;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.SPI;

import java.util.Map;
import java.util.Set;

/**
 * Provide information about brokers
 */

@SPI
@CanExtend
public interface BrokerAgencyInfoService {


    /**
     * Returns provided agencies map, &lt;agency code; display name&gt;
     * @param agenciesCodes agency codes
     */
    Map<String,String> getBrokerAgenciesDisplayByAgenciesCodes(Set<String> agenciesCodes);

    /**
     * Return broker agency display by agency code
     * @param agencyCode broker agency code
     * @return broker agency display
     */
    String getBrokerAgencyDisplayByAgencyCode(String agencyCode);

    /**
     * Provides sub producers of default broker agency for available broker agencies
     * @param agencyCode broker agency code
     * @return map &lt;broker code; display&gt;
     */
    Map<String, String> getSubProducersForBrokerMap(String agencyCode);

}
