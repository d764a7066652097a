/*
 * Holds a tab visibility rule's flags, expressions and description as plain fields with no UUID,
 * each returned exactly as last set.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.TabVisibilityRule;

@Internal
public class MockTabVisibilityRule implements TabVisibilityRule {
    /**
     * enabled and deleteInstances are boxed Booleans, so each can be null as well as true or
     * false; it stays null until set, and unboxing it unchecked throws.
     */
    private Boolean enabled;
    private String expression;
    /**
     * Kept apart from expression; both are plain text and nothing here evaluates them.
     */
    private String enableExpression;
    private Boolean deleteInstances;
    private String description;

    @Override
    public Boolean getEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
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
    public String getEnableExpression() {
        return enableExpression;
    }

    @Override
    public void setEnableExpression(String enableExpression) {
        this.enableExpression = enableExpression;
    }

    @Override
    public Boolean getDeleteInstances() {
        return deleteInstances;
    }

    @Override
    public void setDeleteInstances(Boolean deleteInstances) {
        this.deleteInstances = deleteInstances;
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
