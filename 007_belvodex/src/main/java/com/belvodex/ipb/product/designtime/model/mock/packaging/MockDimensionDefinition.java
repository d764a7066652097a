/*
 * Holds a packaging dimension's key, expression and description, each null until set, with a
 * random UUID fixed at construction.
 */
package com.belvodex.ipb.product.designtime.model.mock.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.UUIDGenerator;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionDefinition;

@Internal
public class MockDimensionDefinition implements DimensionDefinition {
    /**
     * Pins the serialization version id instead of letting the runtime derive it from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Drawn once from the UUIDGenerator singleton; no setter replaces it.
     */
    private String uuid = UUIDGenerator.getInstance().randomUUID().toString();
    private String key;
    private String expression;
    private String description;

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String getExpression() {
        return expression;
    }

    @Override
    public void setExpression(String expression) {
        this.expression = expression;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }
}
