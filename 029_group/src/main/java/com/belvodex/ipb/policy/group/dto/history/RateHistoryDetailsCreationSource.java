/*
 * Says which rate types to create and whether to create them again.
 */
package com.belvodex.ipb.policy.group.dto.history;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Set;

@CanExtend
@CanInvoke
public class RateHistoryDetailsCreationSource {

    /**
     * Unlike the criteria classes, this set has no default and is null until set.
     */
    private Set<String> rateTypesToCreate;
    /**
     * Defaults to false.
     */
    private boolean reCreate;

    public Set<String> getRateTypesToCreate() {
        return rateTypesToCreate;
    }

    public void setRateTypesToCreate(Set<String> rateTypesToCreate) {
        this.rateTypesToCreate = rateTypesToCreate;
    }

    public boolean isReCreate() {
        return reCreate;
    }

    public void setReCreate(boolean reCreate) {
        this.reCreate = reCreate;
    }
}
