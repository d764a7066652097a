/*
 * Runs against the full Spring context from root-context.xml and checks three behaviours of the
 * packaging factories: a package configuration copies the dimensions and predefined tables of its
 * definition, binding ties definitions to configurations so later edits and removals flow through,
 * and tables can be padded with empty rows. Each test builds its own definition through
 * stateDefinition, so tests share nothing but the autowired factories.
 */
package com.belvodex.ipb.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.product.designtime.model.EntityFactory;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionDefinition;
import com.belvodex.ipb.product.designtime.model.packaging.PackageConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageDefinition;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableColumn;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableDefinition;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableType;
import com.belvodex.ipb.product.packaging.PackageConfigurationFactory;
import com.belvodex.ipb.product.packaging.dimension.DimensionDefinitions;
import com.belvodex.ipb.product.packaging.table.PackageTableConfigurationFactory;
import com.belvodex.ipb.product.packaging.table.PackageTableConfigurations;
import com.belvodex.ipb.product.packaging.table.PackageTableDefinitions;
import com.belvodex.ipb.product.packaging.table.PackageTableDefinitionFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** Package, dimension and table configurations built by the packaging factories. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class PackagingTest {

    @Autowired
    private EntityFactory entityFactory;

    @Autowired
    private PackageConfigurationFactory packageConfigurationFactory;

    @Autowired
    private PackageTableDefinitionFactory packageTableDefinitionFactory;

    @Autowired
    private PackageTableConfigurationFactory packageTableConfigurationFactory;

    @Test
    public void aPackageFollowsTheDimensionsAndTablesOfItsDefinition() {
        // Asks for one extra column type, MinValue; for an Attribute table the factory puts
        // Component and Attribute columns ahead of it, as the assertion on the column types shows.
        PackageTableDefinition limits = packageTableDefinitionFactory.createPackageTable(PackageTableType.Attribute, Arrays.asList("MinValue"));
        PackageDefinition definition = stateDefinition(limits);

        // The package gets a generated non-empty code, a dimension for the state dimension whose
        // variable defaults to "-", and a configuration copy of the predefined table under the
        // same code.
        PackageConfiguration pkg = packageConfigurationFactory.createPackageConfiguration(definition);
        assertFalse(pkg.getCode().isEmpty());
        DimensionConfiguration dimension = pkg.getDimensions().get(0);
        assertEquals("-", dimension.getVariables().get("state"));
        PackageTableConfiguration table = dimension.getTables().get(0);
        assertEquals(limits.getCode(), table.getCode());
        assertEquals("[Component, Attribute, MinValue]", types(table.getColumns()));
        // The label comes from the factory, not the type: the MinValue column is labelled Min.
        assertEquals("Min", table.getColumns().get(2).getLabel());
        // The configuration holds its own column objects rather than sharing the definition's.
        assertNotSame(limits.getColumns().get(0), table.getColumns().get(0));

        // Binding returns live collections: removing the first and only table deletes it from the
        // definition and from the package dimension, and removing the dimension clears that
        // dimension's variables, which the final assertion checks.
        Collection<PackageTableDefinition> tables = PackageTableDefinitions.bind(definition.getPredefinedTables(), Arrays.asList(pkg), entityFactory);
        tables.remove(tables.iterator().next());
        Collection<DimensionDefinition> dimensions = DimensionDefinitions.bind(definition.getDimensions(), Arrays.asList(pkg));
        dimensions.remove(dimensions.iterator().next());
        assertTrue(definition.getPredefinedTables().isEmpty() && dimension.getTables().isEmpty() && dimension.getVariables().isEmpty());
    }

    @Test
    public void aBoundTableKeepsFollowingItsDefinitionAfterACodeChange() {
        PackageTableDefinition limits = packageTableDefinitionFactory.createPackageTable(PackageTableType.Attribute, Arrays.asList("MinValue"));
        PackageDefinition definition = stateDefinition(limits);
        PackageConfiguration pkg = packageConfigurationFactory.createPackageConfiguration(definition);

        // Binding the single table definition links it to the package's table copy, so setting
        // code and label on the bound definition also changes the configuration read afterwards.
        PackageTableDefinition bound = PackageTableDefinitions.bind(limits, Arrays.asList(pkg), entityFactory);
        bound.setCode("Limits");
        bound.setLabel("Premium limits");
        PackageTableConfiguration table = pkg.getDimensions().get(0).getTables().get(0);
        assertEquals("Limits", table.getCode());
        assertEquals("Premium limits", table.getLabel());
    }

    @Test
    public void tablesAreFilledUpToTheRowsAsked() {
        PackageTableConfiguration table = packageTableConfigurationFactory.createPackageTable(PackageTableType.Relationship, Arrays.asList("Relationship"));
        // Pads the new Relationship table to three rows; the assertions check the row count and
        // that the first row holds three cells.
        PackageTableConfigurations.fillEmptyRows(table, 3);
        assertEquals(3, table.getData().size());
        assertEquals(3, table.getData().get(0).size());
    }

    /** A package definition with a "state" dimension and the given predefined table. */
    private PackageDefinition stateDefinition(PackageTableDefinition table) {
        PackageDefinition definition = entityFactory.createPackageDefinition();
        DimensionDefinition state = entityFactory.createDimensionDefinition();
        state.setKey("state");
        definition.getDimensions().add(state);
        definition.getPredefinedTables().add(table);
        return definition;
    }

    private static String types(List<PackageTableColumn> columns) {
        List<String> types = new ArrayList<String>();
        for (PackageTableColumn column : columns) {
            types.add(column.getType());
        }
        return types.toString();
    }
}
