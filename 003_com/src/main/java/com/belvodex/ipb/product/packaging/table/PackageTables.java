/*
 * Gives Guava predicates and functions that read a PackageTable's code, for filtering or keying
 * collections of tables by that code.
 */
package com.belvodex.ipb.product.packaging.table;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTable;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

@Internal
public final class PackageTables {

    /**
     * Special predicate function that takes {@link PackageTable#getCode()} and checks equality to specified code.
     */
    public static Predicate<PackageTable> codeEqualTo(String code) {
        // Reads each table's code and compares it with equals; a null code argument matches only
        // tables whose code is null.
        return Predicates.compose(Predicates.equalTo(code), codeFunction());
    }

    public static Function<PackageTable, String> codeFunction() {
        return CodeFunction.INSTANCE;
    }

    /**
     * The single enum constant gives one shared, stateless function instance.
     */
    private enum CodeFunction implements Function<PackageTable, String> {
        INSTANCE;
        @Override
        public String apply(PackageTable table) {
            return table.getCode();
        }
    }
}
