/*
 * The four kinds of table that PackageTable.getType can report.
 */
package com.belvodex.ipb.product.designtime.model.packaging;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum PackageTableType {

    Attribute, Component, Relationship, Generic
}
