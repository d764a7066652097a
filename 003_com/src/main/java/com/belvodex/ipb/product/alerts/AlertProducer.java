/*
 * Checks an input and records any alerts it finds into the given context.
 */
package com.belvodex.ipb.product.alerts;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface AlertProducer<T> {

    void check(T input, AlertContext alertContext);
}
