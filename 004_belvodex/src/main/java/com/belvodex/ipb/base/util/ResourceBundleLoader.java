package com.belvodex.ipb.base.util;

import java.io.IOException;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Loads resource bundles by name for the current locale; with preserveOrder the keys keep the order of the
 * properties file.
 */
public interface ResourceBundleLoader {

    ResourceBundle load(String name, boolean preserveOrder) throws IOException;

    Map<String, String> loadAsMap(String name, boolean preserveOrder) throws IOException;
}
