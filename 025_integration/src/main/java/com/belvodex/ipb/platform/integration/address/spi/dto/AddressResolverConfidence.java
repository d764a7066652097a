/*
 * Maps short confidence codes to labels; toString returns the label, so A prints as EXACT while
 * name() still gives A.
 */
package com.belvodex.ipb.platform.integration.address.spi.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum AddressResolverConfidence {

    A("EXACT"),
    B("GOOD"),
    C("APPROX"),
    X("NONE");

    private String confidence;

    AddressResolverConfidence(String confidence) {
        this.confidence = confidence;
    }

    @Override
    public String toString() {
        return confidence;
    }
}
