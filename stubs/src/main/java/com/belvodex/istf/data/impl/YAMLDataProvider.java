// Replacement (stand-in) for the outside istf test framework's YAMLDataProvider: reads test data from the YAML files
// of a folder (SnakeYAML).
package com.belvodex.istf.data.impl;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.data.TestDataException;
import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class YAMLDataProvider {
    private final String folder;

    public YAMLDataProvider(String folder) {
        this.folder = folder;
    }

    @SuppressWarnings("unchecked")
    private TestData load(String fileName) {
        File file = new File(folder, fileName.endsWith(".yaml") || fileName.endsWith(".yml") ? fileName : fileName + ".yaml");
        try (InputStream is = Files.newInputStream(file.toPath())) {
            Object root = new Yaml().load(is);
            return new TestData(root == null ? new LinkedHashMap<>() : (Map<String, Object>) root);
        } catch (IOException | ClassCastException e) {
            throw new TestDataException(String.format("Cannot read test data file %s: %s", file, e));
        }
    }

    /** The set under the key path of the file; the whole file without keys. */
    public TestData getTestData(String fileName, String... keyPath) {
        TestData td = load(fileName);
        return keyPath.length == 0 ? td : td.getTestData(keyPath);
    }

    public List<TestData> getTestDataList(String fileName, String... keyPath) {
        return load(fileName).getTestDataList(keyPath);
    }
}
