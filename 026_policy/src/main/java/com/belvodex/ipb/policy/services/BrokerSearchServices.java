package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.dto.BrokerSearch;

import java.util.List;

/**
 * @deprecated
 */
@Deprecated
@CanInvoke
public interface BrokerSearchServices {

    /**
     * Find list of brokers according to specific criteria.
     * 
     * @param searchInfo search criteria.
     * @return list of brokers.
     * 
     */
    List<BrokerSearch> findBrokers(BrokerSearch searchInfo);

    /**
     * Find broker by broker code.
     * 
     * @param brokerCode
     *            broker code.
     * @return found broker.
     * 
     */
    BrokerSearch findBrokerByCode(String brokerCode);
}
