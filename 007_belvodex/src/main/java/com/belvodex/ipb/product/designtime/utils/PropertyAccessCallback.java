/*
 * Callback receiving an instance, one of its property descriptors and the model access.
 */
package com.belvodex.ipb.product.designtime.utils;

import com.belvodex.ipb.base.annotations.CanExtend;

@CanExtend
public interface PropertyAccessCallback<T> {

    public void visitProperty(T instance, ModelPropertyDescriptor property, ModelAccess modelAccess);

}
