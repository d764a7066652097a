package com.belvodex.ipb.product.designtime.search;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.util.List;
import java.util.Map;

/**
 * Interface for searching products.
 */
@Internal
public interface ProductSearch {
    /**
     * Find products based on criteria.
     * 
     * @param criteria
     *            map of attributes and their required values
     * @return list of products satisfying criteria
     */
    List<ProductDescriptorView> findProducts(Map<String, Object> criteria);

    /**
     * Find products based on criteria.
     * 
     * @param criteria
     *            map of attributes and their required values
     * @param flag
     *            specifies whether only latest versions of each product should be returned
     * @return list of products satisfying criteria
     */
    List<ProductDescriptorView> findProducts(Map<String, Object> criteria, Flag flag);

    /**
     * The four methods below are deprecated; new searches should go through findProducts.
     */
    @Deprecated
    boolean isProductCodeUnique(String productCode);
    
    /**
     * version is boxed, so callers can pass null.
     */
    @Deprecated
    boolean isProductCodeUnique(String productCode, Integer version);
    
    @Deprecated
    List<ProductDescriptor> getAllProductVersions(String productCode);
    
    @Deprecated
    int getProductVersionCount(String productCode);

    /**
     * Flags to pass to {@link ProductSearch#findProducts(java.util.Map, ProductSearch.Flag)}
     */
    @Internal
    enum Flag {
        /**
         * Return only latest versions of each matching product
         */
        LATEST
    }
}
