/*
 * Defines a package by its dimension definitions, predefined tables and one business rule
 * reference. Unlike the other packaging types it does not extend Identifiable, so it has no
 * identifier.
 */
package com.belvodex.ipb.product.designtime.model.packaging;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;

import java.io.Serializable;
import java.util.List;

@CanInvoke
public interface PackageDefinition extends Serializable {

    BusinessRuleReference getPackageCdReference();

    void setPackageCdReference(BusinessRuleReference packageCdReference);

    List<DimensionDefinition> getDimensions();

    List<PackageTableDefinition> getPredefinedTables();
}
