/*
 * Reports how many products could not be deleted as a single mutable counter, which starts at zero
 * and changes only through the setter.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
public class ProductDeletionResult {

    private int failedToDeleteCount;

    public int getFailedToDeleteCount() {
        return failedToDeleteCount;
    }

    public void setFailedToDeleteCount(int failedToDeleteCount) {
        this.failedToDeleteCount = failedToDeleteCount;
    }

}
