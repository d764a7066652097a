/*
 * Describes a product. It has a code, version, type and name, line-of-business codes, a
 * description, a date from which it is available for transactions, an availability term, a country
 * code, supported currencies and a storage mode. ProductDescriptorFactory creates it, and
 * FactoryInfo adds it to its static interface set by hand.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.commons.ProductType;

import java.util.Date;
import java.util.List;

@CanInvoke
public interface ProductDescriptor {

    String getProductCd();

    void setProductCd(String value);

    /**
     * The version is a primitive int, so it is never null.
     */
    int getProductVersion();

    void setProductVersion(int value);

    ProductType getProductType();

    void setProductType(ProductType value);

    String getProductName();

    void setProductName(String value);

    String getLobCd();

    void setLobCd(String value);

    String getSubLobCd();

    void setSubLobCd(String subLobCd);

    String getBroadLobCd();

    void setBroadLobCd(String broadLobCd);

    String getDescription();

    void setDescription(String description);

    Date getAvailableForTxDate();

    void setAvailableForTxDate(Date value);

    Term getAvailabilityTerm();

    void setAvailabilityTerm(Term term);

    String getCountryCd();

    void setCountryCd(String countryCode);

    /**
     * There is no setter; callers change the currencies through the returned list.
     */
    List<String> getSupportedCurrencies();

    String getStorageMode();

    void setStorageMode(String value);

}
