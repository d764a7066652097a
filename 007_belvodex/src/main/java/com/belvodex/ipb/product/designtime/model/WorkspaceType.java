/*
 * Lists the four workspace layouts: tab, wizard, tree and master tree.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum WorkspaceType {
    TAB,
    WIZARD,
    TREE,
    MASTER_TREE
}
