/*
 * Pairs the target a lookup parameter is bound to (bindedTo) with the parameter name;
 * LookUpInfo.addBinding uses bindedTo as the map key.
 */
package com.belvodex.ipb.docgen.core.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

@CanInvoke
@CanExtend
public class LookupBinding implements Serializable {
    private String bindedTo;
    private String paramName;

    public LookupBinding() {
    }

    public LookupBinding(String bindTo, String paramName) {
        this.bindedTo = bindTo;
        this.paramName = paramName;
    }

    /**
     * A null source leaves both fields null; this constructor is what LookUpInfo's copy
     * constructor uses for each binding.
     */
    public LookupBinding(LookupBinding lookupBinding) {
        if (lookupBinding != null) {
            this.bindedTo = lookupBinding.getBindedTo();
            this.paramName = lookupBinding.getParamName();
        }
    }

    public String getBindedTo() {
        return bindedTo;
    }

    public void setBindedTo(String bindedTo) {
        this.bindedTo = bindedTo;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    @Override
    public String toString() {
        // Prints paramName under the tag "label", as in
        // "LookupBinding[bindTo=city;label=cityCode]".
        return getClass().getSimpleName() + "[bindTo=" + bindedTo + ";label=" + paramName + "]";
    }

}
