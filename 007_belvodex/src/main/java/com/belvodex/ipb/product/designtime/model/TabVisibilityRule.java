/*
 * Holds the rules for showing and enabling a tab: a visibility expression, an enable expression,
 * flags for enabled and for deleting instances, and a description.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface TabVisibilityRule {

    /**
     * Both flags are boxed Booleans, so each has three states: true, false, or null when unset.
     */
    Boolean getEnabled();

    void setEnabled(Boolean enabled);

    String getExpression();

    void setExpression(String expression);

    String getEnableExpression();

    void setEnableExpression(String enableExpression);

    Boolean getDeleteInstances();

    void setDeleteInstances(Boolean deleteInstances);

    String getDescription();

    void setDescription(String description);
}
