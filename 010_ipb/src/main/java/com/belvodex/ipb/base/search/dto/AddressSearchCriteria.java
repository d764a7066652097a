/*
 * Serializable wrapper that carries an AddressSearchInfo into AddressResolverService and
 * PostalAddressResolverService calls.
 */
package com.belvodex.ipb.base.search.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

@CanInvoke
@CanExtend
public class AddressSearchCriteria implements Serializable {

    private static final long serialVersionUID = -6723221089945894772L;

    /**
     * Created eagerly so the getter returns a usable object unless a caller sets null.
     */
    private AddressSearchInfo addressSearchInfo = new AddressSearchInfo();

    public AddressSearchInfo getAddressSearchInfo() {
        return addressSearchInfo;
    }

    public void setAddressSearchInfo(AddressSearchInfo addressSearchInfo) {
        this.addressSearchInfo = addressSearchInfo;
    }
}
