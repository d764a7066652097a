package com.belvodex.ipb.crm.services.audit;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;

/**
 * <p/>
 * Init timelines services is a kind meta-service that used by another services that need init timelines for customers.
 */
@CanExtend
@CanInvoke
public interface TimelineInitializer {
    /**
     * Sets up the current revision for the given customer. Other services call this instead of
     * building timelines themselves.
     */
    void initCurrentRevision(Customer<?> customer);
}
