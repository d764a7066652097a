package com.belvodex.ipb.product.alerts;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Ensures that delegate alert producer can't accumulate alerts.
 * Each time check is performed existing alerts are removed before delegating to wrapped producer
 */
@Internal
public class EvictingAlertProducer<T> implements AlertProducer<T> {

    private AlertProducer<T> delegate;

    public EvictingAlertProducer(AlertProducer<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void check(T input, AlertContext alertContext) {
        // Clearing empties the whole context, including alerts other producers already added to
        // it. Wrap producers outermost, not inside a compound after other producers.
        alertContext.clearAlerts();
        delegate.check(input, alertContext);
    }

    public AlertProducer<T> delegate() {
        return delegate;
    }
}
