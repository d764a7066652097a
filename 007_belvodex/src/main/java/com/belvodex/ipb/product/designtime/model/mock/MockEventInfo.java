/*
 * Records an event class name with a UUID fixed at construction; the name can be given up front or
 * set later.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.UUIDGenerator;
import com.belvodex.ipb.product.designtime.model.EventInfo;

@Internal
public class MockEventInfo implements EventInfo {
    private String uuid = UUIDGenerator.getInstance().randomUUID().toString();
    private String className;

    /**
     * The no-argument constructor leaves className null until setClassName is called.
     */
    public MockEventInfo() {
    }

    public MockEventInfo(String className) {
        this.className = className;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getClassName() {
        return className;
    }

    @Override
    public void setClassName(String className) {
        this.className = className;
    }
}
