/*
 * Exposes the default-value expression of one parameter of a decision table binding. The binding
 * is used only to build the location and is not kept. For example, alias "rates" and parameter
 * "age" give "Decision table binding: rates, Decision table binding parameter: age".
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.DecisionTableBinding;
import com.belvodex.ipb.product.designtime.model.DecisionTableBindingParameter;

@Internal
public class DecisionTableDefaultValueExpression extends AbstractExpression {

    private final DecisionTableBindingParameter dtBindingParam;

    public DecisionTableDefaultValueExpression(DecisionTableBinding dtBinding, DecisionTableBindingParameter dtBindingParam) {
        super("Decision table binding: "+dtBinding.getAlias() + ", Decision table binding parameter: "+dtBindingParam.getName());
        this.dtBindingParam = dtBindingParam;
    }

    @Override
    public String get() {
        return dtBindingParam.getDefaultExpression();
    }

    @Override
    public void update(String newExpression) {
        dtBindingParam.setDefaultExpression(newExpression);
    }
}
