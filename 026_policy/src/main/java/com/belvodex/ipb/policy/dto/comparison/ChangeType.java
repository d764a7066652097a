/*
 * Classifies a ChangeInfo as a simple value, collection or map change.
 */
package com.belvodex.ipb.policy.dto.comparison;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum ChangeType {
    simple,
    collection,
    map;
}
