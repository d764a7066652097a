/*
 * Entity that holds a package code business rule reference, a package code expression and a list
 * of dimension definitions.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.List;

@CanInvoke
public class PackageDefinition extends BaseEntity {
    private BusinessRuleReference packageCdReference;
    private String packageCdExpression;
    /**
     * The list starts empty and has no setter. Callers add dimensions by changing the list that
     * getDimensions returns, which is the live field and not a copy.
     */
    private List<DimensionDefinition> dimensions = new ArrayList<>();

    public PackageDefinition() {
    }

    public BusinessRuleReference getPackageCdReference() {
        return packageCdReference;
    }

    public String getPackageCdExpression() {
        return packageCdExpression;
    }

    public void setPackageCdExpression(String packageCdExpression) {
        this.packageCdExpression = packageCdExpression;
    }

    public void setPackageCdReference(BusinessRuleReference packageCdReference) {
        this.packageCdReference = packageCdReference;
    }

    public List<DimensionDefinition> getDimensions() {
        return dimensions;
    }
}
