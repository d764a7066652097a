/*
 * Exposes the expression of one custom column of a component, reading and writing it on the column
 * info object, not on the component. The label is appended to the location, for example
 * "Component: orders, Custom column: Total".
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.MultiColumnInfo;

@Internal
public class MultiColumnExpression extends ComponentScopeExpression {

    private MultiColumnInfo multiColumnInfo;

    public MultiColumnExpression(MultiColumnInfo multiColumnInfo, ComponentConfiguration componentConfiguration) {
        super(componentConfiguration, ", Custom column: " + multiColumnInfo.getLabel());
        this.multiColumnInfo = multiColumnInfo;
    }

    @Override
    public String get() {
        return multiColumnInfo.getExpression();
    }

    @Override
    public void update(String newExpression) {
        multiColumnInfo.setExpression(newExpression);
    }
}
