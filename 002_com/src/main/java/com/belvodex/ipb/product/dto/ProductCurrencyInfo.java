/*
 * Immutable, serializable snapshot of a product's code, country and supported currencies, built
 * directly or through of() from a ProductDefinition. Currencies are held as a read-only set that
 * is never null, and equality and hashing use all three fields.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.domain.ProductDefinition;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;

@CanInvoke
public class ProductCurrencyInfo implements Serializable {
    private static final long serialVersionUID = 5679841359068430568L;

    private final String productCd;
    private final String countryCd;
    private final Set<String> supportedCurrencies;

    public ProductCurrencyInfo(String productCd, String countryCd) {
        this(productCd, countryCd, null);
    }

    public ProductCurrencyInfo(String productCd, String countryCd, Set<String> supportedCurrencies) {
        this.productCd = productCd;
        this.countryCd = countryCd;
        // Collections.unmodifiableSet returns a read-only view rather than a copy, so later
        // changes to the source set still show; null becomes the shared empty set.
        this.supportedCurrencies = supportedCurrencies != null
                ? Collections.unmodifiableSet(supportedCurrencies) : Collections.emptySet();
    }

    public static ProductCurrencyInfo of(ProductDefinition product) {
        // ProductDefinition.getSupportedCurrencies returns its own stored set, so this info
        // reflects currencies added to that product later.
        return new ProductCurrencyInfo(product.getProductCd(), product.getCountryCd(), product.getSupportedCurrencies());
    }

    public String getProductCd() {
        return productCd;
    }

    public String getCountryCd() {
        return countryCd;
    }

    public Set<String> getSupportedCurrencies() {
        return supportedCurrencies;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ProductCurrencyInfo that = (ProductCurrencyInfo) o;

        // Null-safe field comparisons; currencies compare by Set equality, so order is irrelevant
        // and {EUR, USD} equals {USD, EUR}.
        return (countryCd == null ? that.countryCd == null : countryCd.equals(that.countryCd))
                && (productCd == null ? that.productCd == null : productCd.equals(that.productCd))
                && (supportedCurrencies == null ? that.supportedCurrencies == null : supportedCurrencies.equals(that.supportedCurrencies));
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier hash over code, country and currencies, with null fields
        // counting as 0, consistent with equals.
        int result = productCd != null ? productCd.hashCode() : 0;
        result = 31 * result + (countryCd != null ? countryCd.hashCode() : 0);
        result = 31 * result + (supportedCurrencies != null ? supportedCurrencies.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("ProductCurrencyInfo").append("{productCd:").append(productCd)
                .append(",countryCd:").append(countryCd).append(",supportedCurrencies:").append(supportedCurrencies)
                .append('}').toString();
    }
}
