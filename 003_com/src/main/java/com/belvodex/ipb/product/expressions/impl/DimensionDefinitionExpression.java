/*
 * Reads and writes the expression of a packaging dimension definition, located as
 * "DimensionDefinition: " plus its key. The key is read once at construction, and get and update
 * act directly on the held definition.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionDefinition;

@Internal
public class DimensionDefinitionExpression extends AbstractExpression {

    private DimensionDefinition dimensionDefinition;

    public DimensionDefinitionExpression(DimensionDefinition dimensionDefinition) {
        super("DimensionDefinition: " + dimensionDefinition.getKey());
        this.dimensionDefinition = dimensionDefinition;
    }

    @Override
    public String get() {
        return dimensionDefinition.getExpression();
    }

    @Override
    public void update(String newExpression) {
        dimensionDefinition.setExpression(newExpression);
    }
}
