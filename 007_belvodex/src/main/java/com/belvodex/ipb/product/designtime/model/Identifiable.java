/*
 * Gives a model object a string UUID; many of the model interfaces here extend it.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface Identifiable {

    String getUuid();

}
