/*
 * Runs a fixed list of producers against the same input and the same context, so all their alerts
 * build up in one place.
 */
package com.belvodex.ipb.product.alerts;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.collect.ImmutableList;

import java.util.List;

@Internal
public class CompoundAlertProducer<T> implements AlertProducer<T> {

    private List<AlertProducer<T>> producers;

    public CompoundAlertProducer(AlertProducer<T>... producers) {
        // Copied into an immutable list, so later changes to the caller's array do not affect it,
        // and a null producer makes the constructor throw.
        this.producers = ImmutableList.copyOf(producers);
    }

    public CompoundAlertProducer(Iterable<AlertProducer<T>> producers) {
        this.producers = ImmutableList.copyOf(producers);
    }

    @Override
    public void check(T input, AlertContext alertContext) {
        // Producers run in the order given, and a producer that wraps itself in eviction clears
        // alerts added by those before it.
        for (AlertProducer<T> producer : producers) {
            producer.check(input, alertContext);
        }
    }

}
