/*
 * Holds one identifiable name and value pair of strings.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface PropertyConfiguration extends Identifiable {

    void setName(String name);

    String getName();

    void setValue(String value);

    String getValue();

}
