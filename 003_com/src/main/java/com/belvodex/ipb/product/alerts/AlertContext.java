/*
 * Collects alerts for one check, grouped by their level, and reports the highest level among them.
 * Producers add alerts through alert, callers read a snapshot through getAlerts, and clearAlerts
 * empties the context so it can be reused.
 */
package com.belvodex.ipb.product.alerts;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Multimap;
import com.google.common.collect.Ordering;

import java.util.Collection;

@Internal
public class AlertContext {

    /**
     * Keys are levels, and a list multimap keeps duplicates, so the same alert added twice is
     * stored twice.
     */
    private Multimap<AlertLevel, Alert> alerts = ArrayListMultimap.create();

    public void alert(Alert alert) {
        alerts.put(alert.getLevel(), alert);
    }

    public Collection<Alert> getAlerts() {
        // Returns an immutable copy, so alerts added or cleared later do not change a list already
        // handed out.
        return ImmutableList.copyOf(alerts.values());
    }

    public void clearAlerts() {
        alerts.clear();
    }

    public AlertLevel getMaximumAlertLevel() {
        // An empty context reports success; otherwise the highest level present wins by enum
        // order, so info plus warning gives warning.
        return alerts.isEmpty() ? AlertLevel.success : Ordering.natural().max(alerts.keySet());
    }
}
