// Replacement (stand-in) for the outside istf test framework's DataProviderFactory: builds test data in code and
// loads test-data files of the configured format.
package com.belvodex.istf.data;

import com.belvodex.istf.data.impl.YAMLDataProvider;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataProviderFactory {
    private DataFormat format = DataFormat.YAML;

    /** A test data set of the given key, value, key, value … pairs. */
    public static TestData dataOf(Object... keysAndValues) {
        TestData td = emptyData();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            td.adjust(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return td;
    }

    public static TestData emptyData() {
        Map<String, Object> data = new LinkedHashMap<>();
        return new TestData(data);
    }

    public DataProviderFactory applyConfiguration(String formatName) {
        this.format = DataFormat.valueOf(formatName);
        return this;
    }

    /** The whole file "name" of the folder (in the configured format). */
    public TestData get(String folder, String name) {
        if (format != DataFormat.YAML) {
            throw new TestDataException("Unsupported test data format " + format);
        }
        return new YAMLDataProvider(folder).getTestData(name);
    }
}
