/*
 * Holds an action code for ActionApplied, with its own UUID drawn once at construction and no
 * setter for it.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.UUIDGenerator;
import com.belvodex.ipb.product.designtime.model.ActionApplied;

@Internal
public class MockActionApplied implements ActionApplied {
    /**
     * Each instance takes a fresh random UUID from the UUIDGenerator singleton as it is created.
     */
    private String uuid = UUIDGenerator.getInstance().randomUUID().toString();
    private String actionCd;

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getActionCd() {
        return actionCd;
    }

    @Override
    public void setActionCd(String actionCd) {
        this.actionCd = actionCd;
    }
}
