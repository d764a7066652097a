/*
 * Carries the customer account as it was before a save and as it is after it, so listeners can
 * compare the two.
 */
package com.belvodex.ipb.crm.event;

import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.bam.spring.BamSpringEvent;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.crm.domain.CustomerAccount;

@Internal
public class AccountSavedEvent extends BamSpringEvent {

    private CustomerAccount originalAccount;
    private CustomerAccount modifiedAccount;

    public AccountSavedEvent(CustomerAccount originalAccount, CustomerAccount modifiedAccount) {
        // The modified account becomes the event source, and the state name is fixed as finished
        // once the object is built.
        super(modifiedAccount);
        this.originalAccount = originalAccount;
        this.modifiedAccount = modifiedAccount;
        setStateName(ActivityStatus.FINISHED.name());
    }

    public CustomerAccount getOriginalAccount() {
        return originalAccount;
    }

    public CustomerAccount getModifiedAccount() {
        return modifiedAccount;
    }
}
