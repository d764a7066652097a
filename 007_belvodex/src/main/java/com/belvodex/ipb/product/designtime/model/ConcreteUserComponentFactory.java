/*
 * Creates deprecated ConcreteUserComponent instances through a single no-argument method.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface ConcreteUserComponentFactory {
	
	ConcreteUserComponent createConcreteUserComponent();
	
}
