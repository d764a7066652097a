/*
 * Extends the named-table assertion so that expected cell values can be gathered with with(). The
 * row checks then count matches across every element that the table's pagination stream yields.
 * The overloads that take no filter use the gathered values as their filter.
 */
package com.belvodex.ipb.eisa.verification.assertions.controls;

import com.belvodex.ipb.eisa.controls.composite.TableExtended;
import com.belvodex.istf.utils.datetime.DateTimeUtils;
import com.belvodex.istf.verification.assertions.controls.NamedTableAssert;
import com.belvodex.istf.webdriver.controls.Named;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class TableExtendedAssert<E extends Enum<E> & Named> extends NamedTableAssert<E> {

    /**
     * Keys are stored by the enum constant's name, and values build up over successive with calls
     * on this instance.
     */
    private Map<String, String> expectedValues = new HashMap<>();

    public TableExtendedAssert(TableExtended<E> actual) {
        super(actual);
    }

    /**
     * A LocalDate is formatted with DateTimeUtils.MM_DD_YYYY and any other value through toString,
     * so a null value throws a NullPointerException. Reusing a key replaces its earlier value.
     */
    private void putValue(E key, Object value) {
        String strValue = value instanceof LocalDate ? DateTimeUtils.MM_DD_YYYY.format((LocalDate) value) : value.toString();
        expectedValues.put(key.getName(), strValue);
    }

	@Override
	public TableExtendedAssert<E> with(E key, Object value) {
		putValue(key, value);
		return this;
	}

    @Override
    public TableExtendedAssert hasMatchingRows() {
        hasMatchingRows(expectedValues);
        return this;
    }

    @Override
    public TableExtendedAssert hasMatchingRows(int expectedCount) {
        hasMatchingRows(expectedCount, expectedValues);
        return this;
    }

    @Override
    public TableExtendedAssert hasMatchingRows(Map<String, String> filter) {
        // The rows that match the filter are counted for each pagination element and the counts
        // are summed; for example, counts of 2, 0 and 1 give 3, and only a total of zero fails.
        if (((TableExtended<?>) getActual()).pagination().stream()
                .collect(Collectors.summarizingInt(i -> getActual().getRows(filter).size()))
                .getSum() == 0) {
            failWithMessage("Checked that table %1$s has at least one row that satisfies filter %2$s, found none", getActual(), filter);
        }
        return this;
    }

    @Override
    public TableExtendedAssert hasMatchingRows(int expectedCount, Map<String, String> filter) {
        long actualCount = ((TableExtended<?>) getActual()).pagination().stream()
                .collect(Collectors.summarizingInt(i -> getActual().getRows(filter).size()))
                .getSum();
        // The summed count must equal expectedCount exactly; an expected 2 against page counts of
        // 1 and 2 (total 3) fails.
        if (actualCount != expectedCount) {
            failWithMessage("Checked the number of rows in table %1$s that satisfy filter %2$s; expected: %3$s, actual: %4$s",
                    getActual(), filter, expectedCount, actualCount);
        }
        return this;
    }

}
