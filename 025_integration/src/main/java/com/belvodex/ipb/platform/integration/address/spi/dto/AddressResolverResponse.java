/*
 * Holds resolved address candidates plus a total hit count; the list starts empty, and the setter
 * replaces it, so passing null leaves it null.
 */
package com.belvodex.ipb.platform.integration.address.spi.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.List;

@CanInvoke
@CanExtend
public class AddressResolverResponse {

     private List<ResolvedAddressDetails> resolvedAddressDetails = new ArrayList<>();
     private int totalHits;

    public AddressResolverResponse() {
    }

    /**
     * totalHits is stored as given and is not derived from the list size.
     */
    public AddressResolverResponse(int totalHits) {
        this.totalHits = totalHits;
    }
    
    public List<ResolvedAddressDetails> getResolvedAddressDetails() {
        return resolvedAddressDetails;
    }

    public int getTotalHits() {
        return totalHits;
    }

    public void setResolvedAddressDetails(List<ResolvedAddressDetails> addressList) {
        this.resolvedAddressDetails = addressList;
    }

    public void setTotalHits(int totalHits) {
        this.totalHits = totalHits;
    }
}
