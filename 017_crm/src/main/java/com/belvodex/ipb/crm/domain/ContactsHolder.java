package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Interface for all entities supporting collection of contact
 * information (phones, addresses, etc.)
 */
@Internal
public interface ContactsHolder {

    /**
     * Gets CommunicationInfo instance
     */
    public CommunicationInfo getCommunicationInfo();

}
