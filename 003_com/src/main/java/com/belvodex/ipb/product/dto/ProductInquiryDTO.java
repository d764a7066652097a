package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;

/**
 * Transfer object of the product services that take or give it; it carries no data of its own yet.
 */
@Internal
public class ProductInquiryDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
