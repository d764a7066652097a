/*
 * A package dimension described by a key, an expression and a description, each with its own
 * getter and setter, plus an identifier from Identifiable.
 */
package com.belvodex.ipb.product.designtime.model.packaging;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.designtime.model.Identifiable;

import java.io.Serializable;

@CanInvoke
public interface DimensionDefinition extends Identifiable, Serializable {

    String getKey();

    void setKey(String key);

    String getExpression();

    void setExpression(String expression);

    String getDescription();

    void setDescription(String description);
}
