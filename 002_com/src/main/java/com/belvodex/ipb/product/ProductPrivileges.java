/*
 * Defines the privilege names for product operations as string constants and gathers all six into
 * one list.
 */
package com.belvodex.ipb.product;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.collect.ImmutableList;

import java.util.Collection;

@Internal
public class ProductPrivileges {
	public static final String GENERATE_PRODUCT_SCHEMA = "Generate Product Schema";
    public static final String PRODUCT_UPDATE = "Product Update";
    public static final String PRODUCT_IMPORT = "Product Import";
    public static final String PRODUCT_SEARCH = "Product Search";
    public static final String PRODUCT_INQUIRY = "Product Inquiry";
    public static final String PRODUCT_DELETE = "Product Delete";
    
    /**
     * This is an ImmutableList, so callers cannot add or remove entries, and a new constant must
     * also be added here to appear in it.
     */
    public static final Collection<String> ALL = ImmutableList.of(GENERATE_PRODUCT_SCHEMA, PRODUCT_UPDATE, PRODUCT_IMPORT, PRODUCT_SEARCH, PRODUCT_INQUIRY, PRODUCT_DELETE);
}
