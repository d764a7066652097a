/*
 * Lists the three vertical alignments: top, bottom and center.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum VerticalPosition {
    Top,
    Bottom,
    Center
}
