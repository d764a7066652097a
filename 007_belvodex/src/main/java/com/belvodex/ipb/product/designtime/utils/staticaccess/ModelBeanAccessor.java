/*
 * Sets a named property on a bean; StaticModelAccess generates its implementation at runtime.
 */
package com.belvodex.ipb.product.designtime.utils.staticaccess;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface ModelBeanAccessor {

    void setProperty(Object bean, String propertyName, Object propertyValue);

}
