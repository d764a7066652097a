/*
 * Gives the two sort directions that MultiColumnInfo uses.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum SortOrder {
    ASCENDING,
    DESCENDING
}
