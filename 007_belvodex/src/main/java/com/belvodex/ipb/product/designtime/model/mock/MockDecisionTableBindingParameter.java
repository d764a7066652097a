/*
 * Holds a decision table parameter's name, type, description and default expression, each null
 * until set, plus a UUID fixed at construction.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.UUIDGenerator;
import com.belvodex.ipb.product.designtime.model.DecisionTableBindingParameter;

@Internal
public class MockDecisionTableBindingParameter implements DecisionTableBindingParameter {
    /**
     * Each parameter draws its own random UUID when created; nothing here changes it.
     */
    private String uuid = UUIDGenerator.getInstance().randomUUID().toString();
    private String name;
    private String type;
    private String description;
    /**
     * The default expression is stored as text only; nothing here evaluates it.
     */
    private String defaultExpression;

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
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getDefaultExpression() {
        return defaultExpression;
    }

    @Override
    public void setDefaultExpression(String defaultExpression) {
        this.defaultExpression = defaultExpression;
    }
}
