/*
 * Lists the five kinds of transaction an entity can be set up for.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum EntityTxType {
    NEW_BUSINESS,
    ENDORSEMENT,
    RENEWAL,
    CANCELLATION,
    ADD_FROM_CANCEL
}
