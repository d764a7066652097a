package com.belvodex.ipb.product.packaging.table;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityFactory;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTable;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableColumn;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableType;
import com.belvodex.ipb.product.util.NameGenerator;
import com.google.common.base.Function;
import com.google.common.base.Predicates;
import com.google.common.base.Supplier;
import com.google.common.collect.FluentIterable;

import java.util.Collection;
import java.util.List;

/**
 * Base for factories of one PackageTable subtype: subclasses supply the bare instance, and this
 * class assigns its code and columns. Both setters must be called before any columns are created.
 */
@Internal
public abstract class PackageTableFactory<T extends PackageTable> implements Supplier<T> {

    protected PackageTableColumnMap packageTableColumnMap;
    protected EntityFactory entityFactory;

    protected abstract T newTableInstance();

    /**
     * Creates new table instance and fills its <code>code</code> property.
     */
    @Override
    public T get() {
        T table = newTableInstance();
        // Every table from get(), including those built by createPackageTable, gets a newly
        // generated code.
        table.setCode(NameGenerator.generateBase64UUID());
        return table;
    }

    /**
     * Creates package table instance with generated <code>code</code>, specified <code>type</code>, columns for <code>type</code> and
     * <code>outputs</code>.
     * 
     * @param type packaging table type to determine table's columns
     * @param outputs collection of output types to create output columns for
     */
    public T createPackageTable(PackageTableType type, Collection<String> outputs) {
        T table = get();
        table.setType(type);
        // Columns are appended to whatever list the new instance already holds.
        table.getColumns().addAll(createPackageTableColumns(type, outputs));
        return table;
    }

    /**
     * @param type packaging table type to determine table's columns
     * @param outputs output columns are filled with values as output types
     */
    public List<PackageTableColumn> createPackageTableColumns(PackageTableType type, Collection<String> outputs) {
        // Input columns are always kept. Any other column is kept only if its type is in outputs,
        // and map order is preserved. For example, outputs {"A"} over columns Input, type A and
        // type B gives Input then A. Empty outputs keep only the Input columns.
        return FluentIterable.from(packageTableColumnMap.get(type)).filter(Predicates.or(Predicates.instanceOf(Input.class), Predicates.compose(Predicates.in(outputs), ColumnTypeFunction.INSTANCE)))
                .transform(new Function<Column, PackageTableColumn>() {
                    @Override
                    public PackageTableColumn apply(Column column) {
                        // Each result is a new entity that carries only the type and label of its
                        // column.
                        PackageTableColumn tableColumn = entityFactory.createPackageTableColumn();
                        tableColumn.setType(column.getType());
                        tableColumn.setLabel(column.getLabel());
                        return tableColumn;
                    }
                }).toList();

    }

    /**
     * Gives the column type, so outputs can be matched by type string.
     */
    private enum ColumnTypeFunction implements Function<Column, String> {
        INSTANCE;
        @Override
        public String apply(Column column) {
            return column.getType();
        }
    }

    public void setEntityFactory(EntityFactory entityFactory) {
        this.entityFactory = entityFactory;
    }

    public void setPackageTableColumnMap(PackageTableColumnMap packageTableColumnMap) {
        this.packageTableColumnMap = packageTableColumnMap;
    }

}
