// Replacement (stand-in) for the outside istf test framework's TestData: a tree of test data (keys to text values,
// lists of text, nested sets and lists of sets), as read from YAML files.
package com.belvodex.istf.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class TestData {
    public enum Type {
        STRING, LIST_STRING, TESTDATA, LIST_TESTDATA
    }

    private static final String KEY_PATH_SEPARATOR = "|";
    private final Map<String, Object> data;

    public TestData(Map<String, Object> data) {
        this.data = data;
    }

    public static String makeKeyPath(String... keys) {
        return String.join(KEY_PATH_SEPARATOR, keys);
    }

    private Object find(String... keyPath) {
        Object current = data;
        for (String key : keyPath) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(key);
        }
        return current;
    }

    public String getValue(String... keyPath) {
        Object value = find(keyPath);
        if (value instanceof Map || value instanceof List) {
            throw new TestDataException(String.format("Value of %s is not a single value: %s", String.join(KEY_PATH_SEPARATOR, keyPath), value));
        }
        return value == null ? null : value.toString();
    }

    public List<String> getList(String... keyPath) {
        Object value = find(keyPath);
        if (value == null) {
            return new ArrayList<>();
        }
        if (value instanceof Map) {
            throw new TestDataException("Value is not a list: " + value);
        }
        List<?> list = value instanceof List ? (List<?>) value : Collections.singletonList(value);
        return list.stream().map(String::valueOf).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    public TestData getTestData(String... keyPath) {
        Object value = find(keyPath);
        if (!(value instanceof Map)) {
            throw new TestDataException(String.format("Value of %s is not a test data set: %s", String.join(KEY_PATH_SEPARATOR, keyPath), value));
        }
        return new TestData((Map<String, Object>) value);
    }

    @SuppressWarnings("unchecked")
    public List<TestData> getTestDataList(String... keyPath) {
        Object value = find(keyPath);
        if (value instanceof Map) {
            return new ArrayList<>(Collections.singletonList(new TestData((Map<String, Object>) value)));
        }
        if (!(value instanceof List) || ((List<?>) value).stream().anyMatch(v -> !(v instanceof Map))) {
            throw new TestDataException(String.format("Value of %s is not a list of test data sets: %s", String.join(KEY_PATH_SEPARATOR, keyPath), value));
        }
        return ((List<Map<String, Object>>) value).stream().map(TestData::new).collect(Collectors.toList());
    }

    public List<String> getKeys() {
        return new ArrayList<>(data.keySet());
    }

    public boolean containsKey(String key) {
        return data.containsKey(key);
    }

    /** Sets the value at the key (or key path made by makeKeyPath), creating the sets on the way; returns this. */
    @SuppressWarnings("unchecked")
    public TestData adjust(String keyPath, Object value) {
        String[] keys = keyPath.split(java.util.regex.Pattern.quote(KEY_PATH_SEPARATOR));
        Map<String, Object> current = data;
        for (int i = 0; i < keys.length - 1; i++) {
            current = (Map<String, Object>) current.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
        }
        current.put(keys[keys.length - 1], unwrap(value));
        return this;
    }

    private static Object unwrap(Object value) {
        if (value instanceof TestData) {
            return ((TestData) value).data;
        }
        if (value instanceof List) {
            return ((List<?>) value).stream().map(TestData::unwrap).collect(Collectors.toList());
        }
        return value;
    }

    /** Replaces every text value "@key|path" that names a value of this set by a copy of that value. */
    public TestData resolveLinks() {
        resolve(data);
        return this;
    }

    @SuppressWarnings("unchecked")
    private void resolve(Object node) {
        if (node instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
                Object linked = link(entry.getValue());
                entry.setValue(linked);
                resolve(linked);
            }
        } else if (node instanceof List) {
            List<Object> list = (List<Object>) node;
            for (int i = 0; i < list.size(); i++) {
                list.set(i, link(list.get(i)));
                resolve(list.get(i));
            }
        }
    }

    private Object link(Object value) {
        if (value instanceof String && ((String) value).startsWith("@")) {
            Object target = find(((String) value).substring(1).split(java.util.regex.Pattern.quote(KEY_PATH_SEPARATOR)));
            if (target != null) {
                return target instanceof Map ? new LinkedHashMap<>((Map<?, ?>) target) : target;
            }
        }
        return value;
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
