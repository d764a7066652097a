package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * A brand of the carrier, for transfer.
 */
@CanInvoke
@CanExtend
public class BrandDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String brandCd;

    private String brandName;

    public String getBrandCd() {
        return brandCd;
    }

    public void setBrandCd(String brandCd) {
        this.brandCd = brandCd;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
