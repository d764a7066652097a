/*
 * Pairs a path with a class name for ExtensionConfiguration, both null until set, plus a random
 * UUID given once to each instance.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.UUIDGenerator;
import com.belvodex.ipb.product.designtime.model.ExtensionConfiguration;

@Internal
public class MockExtensionConfiguration implements ExtensionConfiguration {
    /**
     * Drawn from the UUIDGenerator singleton when the object is made; no setter replaces it.
     */
    private String uuid = UUIDGenerator.getInstance().randomUUID().toString();
    private String path;
    private String className;

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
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
