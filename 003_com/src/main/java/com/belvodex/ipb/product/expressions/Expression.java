/*
 * Contract for a named expression string with a location, read through get and replaced through
 * update.
 */
package com.belvodex.ipb.product.expressions;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface Expression {
    String name();

    String get();

    String location();

    void update(String expression);
}
