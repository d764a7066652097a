/*
 * Holds one lookup parameter binding as two strings, the bound-to value and the parameter name,
 * set by constructor or setters.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.LookupBinding;

@Internal
public class MockLookupBinding implements LookupBinding {

    private String boundTo;
    private String paramName;

    public MockLookupBinding() {
    }

    /**
     * Stores both values as given, with no null or empty checks.
     */
    public MockLookupBinding(String boundTo, String paramName) {
        this.boundTo = boundTo;
        this.paramName = paramName;
    }

    @Override
    public String getUuid() {
        // No identifier is stored; every instance reports null.
        return null;
    }

    @Override
    public String getBoundTo() {
        return boundTo;
    }

    @Override
    public void setBoundTo(String boundTo) {
        this.boundTo = boundTo;
    }

    @Override
    public String getParamName() {
        return paramName;
    }

    @Override
    public void setParamName(String paramName) {
        this.paramName = paramName;
    }
}
