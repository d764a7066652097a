package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.CanExtend;

/**
 * This interface marks out classes that can be treated as metadata for product. It does not have any kind of contracts.
 */
@CanExtend
public interface ProductSupplement {
}
