/*
 * An in-memory PackageDefinition holding dimension definitions, predefined table definitions and a
 * business rule reference. Each constructor fills at most one of the two lists and leaves the
 * other empty. Getters return the stored lists themselves, so callers change this object's
 * contents through them. The reference starts as a fresh mock and can be swapped with the setter.
 */
package com.belvodex.ipb.product.designtime.model.mock.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;
import com.belvodex.ipb.product.designtime.model.mock.MockBusinessRuleReference;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionDefinition;
import com.belvodex.ipb.product.designtime.model.packaging.PackageDefinition;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableDefinition;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

@Internal
public class MockPackageDefinition implements PackageDefinition {
    private List<DimensionDefinition> dimensions = new ArrayList<>();
    private List<PackageTableDefinition> predefinedTables = new ArrayList<>();
    /**
     * Never null on a new instance; it becomes null only if the setter is given null.
     */
    private BusinessRuleReference packageCdReference = new MockBusinessRuleReference();

    public MockPackageDefinition() {
    }

    public MockPackageDefinition(DimensionDefinition... dimensions) {
        // Copies the varargs into a new mutable list; predefinedTables stays empty.
        this.dimensions = Lists.newArrayList(dimensions);
    }

    public MockPackageDefinition(PackageTableDefinition... predefinedTables) {
        // Only predefinedTables is filled; dimensions keeps its empty list.
        this.predefinedTables = Lists.newArrayList(predefinedTables);
    }

    @Override
    public BusinessRuleReference getPackageCdReference() {
        return packageCdReference;
    }

    @Override
    public void setPackageCdReference(BusinessRuleReference packageCdReference) {
        this.packageCdReference = packageCdReference;
    }

    @Override
    public List<DimensionDefinition> getDimensions() {
        // Returns the live list, so adding to it changes this definition.
        return dimensions;
    }

    @Override
    public List<PackageTableDefinition> getPredefinedTables() {
        return predefinedTables;
    }
}
