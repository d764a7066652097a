package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * All contacts that can be temporary should  implement this interface
 */
@CanExtend
@CanInvoke
public interface TemporaryContact {
    /**
     * Gives the effective dates and duration of the temporary period.
     */
    public SchedulingContactInfo getSchedulingContactInfo();
}
