/*
 * Pairs one candidate's structured address with its confidence and formatted text; with the no-arg
 * constructor all three fields stay null until their setters are called.
 */
package com.belvodex.ipb.platform.integration.address.spi.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public class ResolvedAddressDetails {

    private AddressDetails addressDetails;
    /**
     * Kept as a String rather than the enum; AddressResolverConfidence.toString yields labels such
     * as EXACT while name() yields A, so producers and readers must agree which form is stored.
     */
    private String addressResolverConfidence;
    private String formattedAddress;

    public ResolvedAddressDetails() {
    }

    public ResolvedAddressDetails(AddressDetails addressDetails, String addressResolverConfidence, String formattedAddress) {
        this.addressDetails = addressDetails;
        this.addressResolverConfidence = addressResolverConfidence;
        this.formattedAddress = formattedAddress;
    }

    public AddressDetails getAddressDetails() {
        return addressDetails;
    }

    public String getAddressResolverConfidence() {
        return addressResolverConfidence;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setAddressDetails(AddressDetails addressDetails) {
        this.addressDetails = addressDetails;
    }

    public void setAddressResolverConfidence(String addressResolverConfidence) {
        this.addressResolverConfidence = addressResolverConfidence;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }
}
