/*
 * Static factories that wrap producers: one clears the context before each check, the other runs
 * several producers in turn.
 */
package com.belvodex.ipb.product.alerts;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class AlertProducers {

    /**
     * Private so the class is used only through its static methods.
     */
    private AlertProducers() {
    }

    public static <T> AlertProducer<T> evicting(AlertProducer<T> delegate) {
        return new EvictingAlertProducer<T>(delegate);
    }

    @SuppressWarnings("unchecked")
    public static <T> AlertProducer<T> compound(AlertProducer<T>... producers) {
        return new CompoundAlertProducer<T>(producers);
    }

}
