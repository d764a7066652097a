/*
 * Describes a component by its name and by a version held as a double.
 */
package com.belvodex.ipb.product;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface ComponentSignature {
	String getComponentName();
	double getComponentVersion();
}
