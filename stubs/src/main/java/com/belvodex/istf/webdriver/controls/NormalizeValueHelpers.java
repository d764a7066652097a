// Replacement (stand-in) for the outside istf test framework's NormalizeValueHelpers.
package com.belvodex.istf.webdriver.controls;

import com.belvodex.istf.data.DataProviderFactory;
import com.belvodex.istf.data.TestData;

import java.util.List;
import java.util.stream.Collectors;

public final class NormalizeValueHelpers {
    private NormalizeValueHelpers() {
    }

    /** A list of test data sets from a list of sets (or of maps). */
    public static List<TestData> testDataListValue(Object rawValue) {
        if (!(rawValue instanceof List)) {
            throw new IllegalArgumentException("Value " + rawValue + " is not a list of test data");
        }
        return ((List<?>) rawValue).stream()
                .map(v -> v instanceof TestData ? (TestData) v : DataProviderFactory.emptyData().adjust("v", v).getTestData("v"))
                .collect(Collectors.toList());
    }
}
