/*
 * Pairs a settable path with a class name, on an identifiable entry.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface ExtensionConfiguration extends Identifiable {

    String getPath();

    void setPath(String value);

    String getClassName();

    void setClassName(String value);

}
