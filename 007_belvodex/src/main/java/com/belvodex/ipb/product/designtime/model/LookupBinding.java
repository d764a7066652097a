/*
 * Links a parameter name to a settable bound-to string, on an identifiable entry; LookupInfo keeps
 * these in a map.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface LookupBinding extends Identifiable {

    String getBoundTo();

    void setBoundTo(String boundTo);

    String getParamName();

    void setParamName(String paramName);

}
