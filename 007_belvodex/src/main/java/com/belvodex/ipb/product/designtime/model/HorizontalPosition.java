/*
 * Lists the three horizontal alignments: left, right and center.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum HorizontalPosition {
    Left,
    Right,
    Center
}
