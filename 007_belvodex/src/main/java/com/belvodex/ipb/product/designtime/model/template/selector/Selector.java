package com.belvodex.ipb.product.designtime.model.template.selector;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Marker interface to distinguish selectors from other objects.
 */
@CanInvoke
public interface Selector {

}
