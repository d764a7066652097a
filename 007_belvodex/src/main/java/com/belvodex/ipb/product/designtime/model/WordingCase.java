/*
 * Lists the three case styles: upper, lower and camel.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum WordingCase {
    UPPER,
    LOWER,
    CAMEL
}
