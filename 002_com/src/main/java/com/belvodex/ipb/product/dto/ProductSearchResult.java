package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.LinkedList;
import java.util.List;

/**
 * Product Configuration information transfer object. This is the result of
 * search operation.
 */
@CanInvoke
public class ProductSearchResult {

    private List<ProductSearchInfo> result = new LinkedList<>();

    public List<ProductSearchInfo> getResult() {
        return result;
    }

    public void setResult(List<ProductSearchInfo> result) {
        this.result = result;
    }

    /**
     * Counts result rows. A null list set through setResult counts as 0 instead of throwing.
     */
    public int getHasFound() {
        return getResult() == null ? 0 : getResult().size();
    }
}
