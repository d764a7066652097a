package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.dto.ProductRemovalInfo;

/**
 * Responsible for cleaning the entire product, included quotes and ccs,
 * all models, including all business rules.
 */
@Internal
public interface ProductRemovalService {

    /**
     * findRemovalCandidates yields a ProductRemovalInfo that the removal overloads accept. The
     * LeaveQuotes variants differ from the class comment, which includes quotes in the cleanup.
     */
    public ProductRemovalInfo findRemovalCandidates(String productCd, int version);
    public boolean removeProduct(ProductRemovalInfo removalInfo);
    public boolean removeProduct(String productCd, int version);
    public boolean removeProduct(ProductDescriptor product);

    public boolean removeProductLeaveQuotes(ProductRemovalInfo removalInfo);
    public boolean removeProductLeaveQuotes(String productCd, int version);
}
