/*
 * Supplies shared constants and stateless Guava predicates and functions for packaging. Each is an
 * enum singleton that a static accessor exposes. The comma separates list values and "-" marks a
 * wildcard cell. The stringify functions turn cell text into quoted, comma-joined elements and
 * leave wildcards bare.
 */
package com.belvodex.ipb.product.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.packaging.PackageConfiguration;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Predicate;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;

import java.util.Collection;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

@Internal
public class Packages {
    public static final String LIST_SEPARATOR = ",";
    public static final String ANY = "-";

    private enum ActivePackage implements Predicate<PackageConfiguration> {
        INSTANCE;

        @Override
        public boolean apply(PackageConfiguration packageConfiguration) {
            return packageConfiguration.isActive();
        }
    }

    private enum EmptyCell implements Predicate<String> {
        INSTANCE;

        @Override
        public boolean apply(String cell) {
            return StringUtils.isEmpty(cell);
        }
    }

    /**
     * A row counts as empty when every cell is null or "", and a row with no cells also counts as
     * empty.
     */
    private enum EmptyRow implements Predicate<Collection<String>> {
        INSTANCE;

        @Override
        public boolean apply(Collection<String> row) {
            return Iterables.all(row, emptyCell());
        }
    }

    private enum StringifyElement implements Function<String, String> {
        INSTANCE;

        @Nullable
        @Override
        public String apply(@Nullable String input) {
            // Only the exact string "-" stays bare. " - " is trimmed and quoted to "'-'", and null
            // becomes "''".
            return ANY.equals(input) ? input : quote(Strings.nullToEmpty(input).trim());
        }

        private String quote(String text) {
            // Text already wrapped in matching single or double quotes is kept, so "'x'" stays
            // "'x'" and " abc " becomes "'abc'".
            if (text.startsWith("'") && text.endsWith("'") || text.startsWith("\"") && text.endsWith("\"")) {
                return text;
            }
            return "'" + text + "'";
        }
    }

    private enum StringifyListOfElements implements Function<String, String> {
        INSTANCE;

        @Nullable
        @Override
        public String apply(@Nullable String input) {
            // Splits on commas, trims and stringifies each piece, then rejoins without spaces. "a,
            // -,b" becomes "'a',-,'b'", and "" becomes "''".
            return Joiner.on(LIST_SEPARATOR).join(Iterables.transform(Splitter.on(LIST_SEPARATOR).trimResults().split(input), stringifyElement()));
        }
    }

    public static Predicate<PackageConfiguration> active() {
        return ActivePackage.INSTANCE;
    }

    public static Predicate<String> emptyCell() {
        return EmptyCell.INSTANCE;
    }

    public static Predicate<Collection<String>> emptyRow() {
        return EmptyRow.INSTANCE;
    }

    public static Function<String, String> stringifyElement() {
        return StringifyElement.INSTANCE;
    }

    public static Function<String, String> stringifyListOfElements() {
        return StringifyListOfElements.INSTANCE;
    }
}
