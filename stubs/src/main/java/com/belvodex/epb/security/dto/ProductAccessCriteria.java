// Stand-in for the missing outside security product (epb): the product a privilege is checked for.
package com.belvodex.epb.security.dto;

public class ProductAccessCriteria {

    private String productCd;

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }
}
