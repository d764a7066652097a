/*
 * Gives an identifiable event entry with a settable class name.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface EventInfo extends Identifiable {

    String getClassName();

    void setClassName(String value);

}
