/*
 * Names an applied process, with a UUID chosen once when the object is made and no way to change
 * it.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.UUIDGenerator;
import com.belvodex.ipb.product.designtime.model.ProcessApplied;

@Internal
public class MockProcessApplied implements ProcessApplied {
    /**
     * A random value from the UUIDGenerator singleton, distinct per instance.
     */
    private String uuid = UUIDGenerator.getInstance().randomUUID().toString();
    private String processName;

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getProcessName() {
        return processName;
    }

    @Override
    public void setProcessName(String processName) {
        this.processName = processName;
    }
}
