/*
 * Marks whether an extension entry was added, changed or removed, or has no change.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum ExtensionEntryChangeStatus {
    NONE,
    ADDED,
    CHANGED,
    REMOVED
}
