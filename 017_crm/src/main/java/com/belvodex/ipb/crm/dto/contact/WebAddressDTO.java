package com.belvodex.ipb.crm.dto.contact;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * A web address contact, for transfer.
 */
@CanInvoke
@CanExtend
public class WebAddressDTO extends ContactDTO {

    private static final long serialVersionUID = 1L;

    private String webAddress;

    public String getWebAddress() {
        return webAddress;
    }

    public void setWebAddress(String webAddress) {
        this.webAddress = webAddress;
    }
}
