/*
 * Holds a named string value for PropertyConfiguration, name and value both null until set, beside
 * a random UUID given to each instance.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.UUIDGenerator;
import com.belvodex.ipb.product.designtime.model.PropertyConfiguration;

@Internal
public class MockPropertyConfiguration implements PropertyConfiguration {
    /**
     * Set once at construction; only a getter exposes it.
     */
    private String uuid = UUIDGenerator.getInstance().randomUUID().toString();
    private String name;
    private String value;

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }
}
