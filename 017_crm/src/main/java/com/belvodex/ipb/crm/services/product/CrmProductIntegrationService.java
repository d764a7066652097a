package com.belvodex.ipb.crm.services.product;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.dto.ProductInfoDTO;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

@CanExtend
@CanInvoke
public interface CrmProductIntegrationService {
    /**
     * Returns all lines of businesses from the product integration.
     *
     * In case of absence of the product integration DAO or any other exception returns empty set and logs the problem at error level.
     *
     * @return Possibly empty set of line of businesses.
     */
    Set<String> findProductsLobCds();

    /**
     * Returns all product codes and describes from the product integration in a map (code/describe).
     *
     * In case of absence of the product integration DAO or any other exception returns empty map and logs the problem at error level.
     *
     * @return Map of all products from the product integration.
     */
    Map<String, String> findProducts();

    /**
     * Convenient method to call quoting/PRODUCT_MGMT-backed or billing-backed product integration with built-in error handling.
     *
     * In case of absence of the product integration DAO or any other exception returns <code>null</code> and logs the problem at error level.
     *
     * @param productCode Code of the product.
     * @return line of business or null.
     *
     * @deprecated Use {@link #getActivatedProductListItem} instead.
     */
    @Deprecated String getLobForProductCode(String productCode);

    /**
     * Returns all products from the variable line of business.
     *
     * In case of absence of the product integration DAO or any other exception returns empty map and logs the problem at error level.
     *
     * @return Map of products from the variable line of business with Product Code as a Key and Product Description as a Value.
     */
    Map<String, String> getProductsForLob(String variableLob);

    /**
     * Returns activated product item.
     *
     * @param productCode Code of the product.
     * @return Product list item by provided product code or null if the provided product code is invalid or the product has not been activated yet.
     */
    ProductInfoDTO getActivatedProductListItem(String productCode);

    /**
     * Returns deactivated product item.
     *
     * @param productCode Code of the product.
     * @return Product list item by provided product code or null if the provided product code is invalid or the product is not deactivated.
     *
     * @deprecated
     */
    @Deprecated ProductInfoDTO getDeactivatedProductListItem(String productCode);

    /**
     * Returns a line of business for the product by provided product code.
     *
     * @param productCode Code of the product.
     * @return <code>null</code> if the provided product code is invalid, the product code has no line of business assigned or when product integration is currently
     *         unavailable.
     */
    @Nullable String getLobByProductCode(String productCode);
}
