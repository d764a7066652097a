/*
 * A package table that also carries its cell values as nested string lists.
 */
package com.belvodex.ipb.product.designtime.model.packaging;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
public interface PackageTableConfiguration extends PackageTable {

    List<List<String>> getData();

}
