/*
 * A template that carries an expression and a description on top of the shared Template fields.
 */
package com.belvodex.ipb.product.designtime.model.template;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface ApplicabilityTemplate extends Template {

    String getExpression();
    void setExpression(String expression);

    String getDescription();
    /**
     * The parameter is named label, but the value it takes is the description.
     */
    void setDescription(String label);
}
