package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.diff.Mergeable;

import java.io.Serializable;

/**
 * Common interface for all contact infos for customer like PhoneInfo, EmailInfo, etc
 */
@CanInvoke
@CanExtend
public interface CustomerContactInfo extends Cloneable, Serializable, Mergeable {

    /**
     * Cloneable declares no clone method; implementations must expose a public clone for callers
     * to copy.
     */
    public ContactMethod getContactMethod();

    public String getContactType();

    public ContactAdditionalFields getContactAdditionalFields();

}
