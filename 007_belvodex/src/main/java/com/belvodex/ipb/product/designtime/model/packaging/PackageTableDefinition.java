/*
 * A package table with nothing beyond the shared PackageTable members.
 */
package com.belvodex.ipb.product.designtime.model.packaging;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface PackageTableDefinition extends PackageTable{

}
