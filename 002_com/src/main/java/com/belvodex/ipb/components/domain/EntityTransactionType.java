/*
 * Declares five transaction kinds; constant names are used exactly as written.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum EntityTransactionType {
    newBusiness,
    endorsement,
    renewal,
    cancellation,
    addFromCancel;
}
