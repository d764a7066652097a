// Replacement (stand-in) for the outside istf test framework's NamedTableAssert: asserts that a named table has rows
// whose columns hold the given values.
package com.belvodex.istf.verification.assertions.controls;

import com.belvodex.istf.verification.assertions.AbstractGenericAssert;
import com.belvodex.istf.webdriver.controls.Named;
import com.belvodex.istf.webdriver.controls.composite.table.NamedTable;

import java.util.LinkedHashMap;
import java.util.Map;

public class NamedTableAssert<E extends Enum<E> & Named> extends AbstractGenericAssert<NamedTableAssert<E>, NamedTable<E>> {
    private final Map<String, String> expected = new LinkedHashMap<>();

    public NamedTableAssert(NamedTable<E> actual) {
        super(actual, NamedTableAssert.class);
    }

    public NamedTableAssert<E> with(E column, Object value) {
        expected.put(column.getName(), String.valueOf(value));
        return this;
    }

    public NamedTableAssert<E> hasMatchingRows() {
        return hasMatchingRows(expected);
    }

    public NamedTableAssert<E> hasMatchingRows(int expectedCount) {
        return hasMatchingRows(expectedCount, expected);
    }

    public NamedTableAssert<E> hasMatchingRows(Map<String, String> filter) {
        if (getActual().getRows(filter).isEmpty()) {
            failWithMessage("Expected table %s to have a row matching %s, found none", getActual(), filter);
        }
        return this;
    }

    public NamedTableAssert<E> hasMatchingRows(int expectedCount, Map<String, String> filter) {
        int count = getActual().getRows(filter).size();
        if (count != expectedCount) {
            failWithMessage("Expected %s rows of table %s matching %s, found %s", expectedCount, getActual(), filter, count);
        }
        return this;
    }
}
