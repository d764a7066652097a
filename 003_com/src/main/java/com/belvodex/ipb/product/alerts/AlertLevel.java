/*
 * Severity levels from lowest to highest; the declaration order is what AlertContext uses to find
 * the maximum.
 */
package com.belvodex.ipb.product.alerts;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public enum AlertLevel {
    success, info, warning, danger;
}
