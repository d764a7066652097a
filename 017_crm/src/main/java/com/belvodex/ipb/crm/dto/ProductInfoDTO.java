package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * A product and its line of business, for transfer.
 */
@CanInvoke
@CanExtend
public class ProductInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String productCd;

    private String lobCd;

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public String getLobCd() {
        return lobCd;
    }

    public void setLobCd(String lobCd) {
        this.lobCd = lobCd;
    }
}
