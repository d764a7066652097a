/*
 * Declares persistence and lookup for ProductDescriptor records, addressed either by product code
 * with an int version or by a Long id. Code and id translate in both directions through two
 * finders. Further queries work across all versions of one code: list, count, uniqueness, storage
 * mode and product type.
 */
package com.belvodex.ipb.product.designtime.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.commons.ProductType;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.util.Date;
import java.util.List;
import java.util.Map;

@Internal
public interface ProductDescriptorDao {

    /**
     * Takes a name-to-value parameter map and returns a list, unlike the code-and-version overload
     * that returns one descriptor.
     */
    List<ProductDescriptor> load(Map<String, Object> parameters);

    ProductDescriptor load(String productCode, int productVersion);

    String findCodeById(Long productId);

    Long findIdByCode(String productCode);

    ProductDescriptor save(ProductDescriptor productDescriptor);

    void remove(ProductDescriptor productDescriptor);

    Date findEffectiveDate(String productCode, int productVersion);

    boolean isProductCodeUnique(String productCode);

    /**
     * This overload takes a boxed Integer index, which can be null, unlike the int versions used
     * elsewhere.
     */
    boolean isProductCodeUnique(String productCode, Integer indexOfProduct);

    List<ProductDescriptor> getAllProductVersions(String productCode);

    int getProductVersionCount(String productCode);

    String getStorageMode(String productCode, Integer indexOfProduct);

    ProductType getProductType(String productCode);

}
