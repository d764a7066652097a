/*
 * Serializable carrier for a product code, a risk state code and addresses keyed by type, such as
 * the two constants it declares. Addresses are added through the chainable addAddress and read
 * back by type.
 */
package com.belvodex.ipb.policy.services.spi;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.product.ProductCodeAware;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * State Province Data Transfer Object a dto for state province.
 */
@SPI
@CanExtend
public class StateProvinceDTO implements Serializable, ProductCodeAware {

    private static final long serialVersionUID = 6825409355762142426L;

    /**
     * Keys for the addresses map; any other string is accepted as a key too.
     */
    public static final String MAIN_INSURED_ADDRESS = "MAIN_INSURED_ADDRESS";
    public static final String RISK_ITEM_ADDRESS = "RISK_ITEM_ADDRESS";

    private String productCd;
    private String riskStateCd;
    private Map<String, Address> addresses;

    /**
     * Leaves addresses null, so addAddress and getAddress throw NullPointerException until
     * setAddresses supplies a map.
     */
    public StateProvinceDTO() {
    }

    public StateProvinceDTO(final String productCd, final String riskStateCd) {
        this.productCd = productCd;
        this.riskStateCd = riskStateCd;
        // Each instance gets its own map. A second put with the same type replaces the earlier
        // address.
        this.addresses = new HashMap<String, Address>();
    }

    @Override
    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public String getRiskStateCd() {
        return riskStateCd;
    }

    public void setRiskStateCd(String riskStateCd) {
        this.riskStateCd = riskStateCd;
    }

    public Map<String, Address> getAddresses() {
        return addresses;
    }

    /**
     * Keeps the given reference, so later addAddress calls write into the caller's map.
     */
    public void setAddresses(Map<String, Address> addresses) {
        this.addresses = addresses;
    }

    /**
     * Returns this for chaining, e.g. new StateProvinceDTO(p, s).addAddress(MAIN_INSURED_ADDRESS,
     * a).addAddress(RISK_ITEM_ADDRESS, b).
     */
    public StateProvinceDTO addAddress(final String type, final Address address) {
        addresses.put(type, address);
        return this;
    }

    /**
     * Returns null when no address is stored under that type.
     */
    public Address getAddress(final String type) {
        return addresses.get(type);
    }
}
