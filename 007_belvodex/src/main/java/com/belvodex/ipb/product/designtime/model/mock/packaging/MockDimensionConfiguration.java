/*
 * A minimal in-memory DimensionConfiguration holding a variable map, a list of table
 * configurations and a fixed identifier. Each getter returns the field itself, so callers read and
 * change the stored collections directly.
 */
package com.belvodex.ipb.product.designtime.model.mock.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.UUIDGenerator;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableConfiguration;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Internal
public class MockDimensionConfiguration implements DimensionConfiguration {
    private Map<String, String> variables = new HashMap<>();
    private List<PackageTableConfiguration> tables = new ArrayList<>();
    /**
     * A new random identifier is drawn for each instance when it is built, and no setter exists to
     * change it later.
     */
    private String uuid = UUIDGenerator.getInstance().randomUUID().toString();

    public MockDimensionConfiguration() {
    }

    public MockDimensionConfiguration(Map<String, String> variables) {
        // Stores the caller's map itself, so later changes to that map show through getVariables.
        this.variables = variables;
    }

    public MockDimensionConfiguration(PackageTableConfiguration... tables) {
        // Copies the varargs array into a new mutable ArrayList, so the tables can still be added
        // to through getTables.
        this.tables = Lists.newArrayList(tables);
    }

    @Override
    public Map<String, String> getVariables() {
        return variables;
    }

    @Override
    public List<PackageTableConfiguration> getTables() {
        return tables;
    }

    @Override
    public String getUuid() {
        return uuid;
    }
}
