package com.belvodex.ipb.policy.services.spi;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

import org.springframework.context.ApplicationEvent;

/**
 * Used to publish a number of event types
 */
@CanInvoke()
@SPI
public interface PolicyTaskManagingEventPublisher extends PolicyEventPublisher<ApplicationEvent> {

    /**
     * Create event for policy entity change
     * 
     * @param oldPolicy
     *            policy before change
     * @param txInfo
     *            transaction info
     */
    void publishRefEntityChange(PolicySummary oldPolicy, PolicyTxInfo txInfo);
}
