/*
 * Applies one string-to-string transformation to each expression that ExpressionCollector finds in
 * an entity configuration, and writes each result back through Expression.update.
 */
package com.belvodex.ipb.product.expressions;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.google.common.base.Function;

@Internal
public final class ExpressionUpdater {

    public static void updateAllExpressions(Function<String, String> transformation,
            EntityConfiguration entityConfig) {

        // The list is built once before the loop, then each expression is read, transformed and
        // written back in collection order.
        for (Expression expression : ExpressionCollector.collectExpressions(entityConfig)) {
            String oldExpressionString = expression.get();
            String newExpressionString = transformation.apply(oldExpressionString);

            // The transformation's result is passed on unchecked, whether null or unchanged.
            expression.update(newExpressionString);
        }
    }

    private ExpressionUpdater() {
    }
}
