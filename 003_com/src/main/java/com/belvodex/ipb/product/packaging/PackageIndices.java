/*
 * Static helpers that find package-table columns by type and check rows for blank cells.
 */
package com.belvodex.ipb.product.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ProcessingExceptionBuilder;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableConfiguration;
import com.belvodex.ipb.product.packaging.table.PackageTableColumns;
import com.google.common.collect.Iterables;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Internal
public class PackageIndices {
    public static int indexOfComponentInput(PackageTableConfiguration table) {
        return indexOf(PackageTableColumnTypes.Component, table);
    }

    public static int indexOfAttributeInput(PackageTableConfiguration table) {
        return indexOf(PackageTableColumnTypes.Attribute, table);
    }

    /**
     * Returns the first column whose type matches, and throws a processing exception naming the
     * type and table label when none matches. Use hasColumnOfType to test without throwing.
     */
    public static int indexOf(String type, PackageTableConfiguration table) {
        int index = Iterables.indexOf(table.getColumns(), PackageTableColumns.typeEqualTo(type));
        if (index < 0) {
            throw new ProcessingExceptionBuilder("Cannot find input index for " + type + " in table " + table.getLabel()).build();
        }
        return index;
    }

    public static boolean hasColumnOfType(String type, PackageTableConfiguration table) {
        return Iterables.any(table.getColumns(), PackageTableColumns.typeEqualTo(type));
    }

    /**
     * A row shorter than a requested index counts as empty. Row ["a", ""] gives true for indices
     * [1], and also for [0, 3], because the size 2 is not greater than 3. An empty index
     * collection gives false.
     */
    public static boolean hasEmptyColumn(List<String> row, Iterable<Integer> columnIndices) {
        for (int columnIndex : columnIndices) {
            if (row.size() <= columnIndex || StringUtils.isEmpty(row.get(columnIndex))) {
                return true;
            }
        }
        return false;
    }
}
