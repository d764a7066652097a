/*
 * Reads each module's unique-key columns from properties files at one fixed classpath path.
 * initUniqueKeyConfiguration must run before any lookup. It loads every copy of the file the
 * context class loader can see and merges them into one static Properties object shared by all
 * instances. getUniqueColumns then splits the module's comma-separated entry.
 */
package com.belvodex.ipb.ead.common.services.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.common.services.UniqueKeyConfigurationReader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

/**
 * not thread safe.
 */
@Internal
public class PropUKConfReaderImpl implements UniqueKeyConfigurationReader {

    private static final String UNIQUE_KEY_CONFIG_PATH = "META-INF/com/belvodex/ipb/admin/export/config/uniqueKeyConfig.properties";

    private static final String SEPARATOR = ",";

    private static final Properties uniqueKeyConfig = new Properties();

    public void initUniqueKeyConfiguration()
        throws IOException {
        Enumeration<URL> ps = null;
        ps = Thread.currentThread().getContextClassLoader()
                .getResources(UNIQUE_KEY_CONFIG_PATH);
        while (ps.hasMoreElements()) {
            InputStream in = null;
            try {
                in = ps.nextElement().openStream();
                Properties p = new Properties();
                p.load(in);
                // Later resources overwrite earlier ones, so when two files define the same module
                // the last one in the enumeration wins.
                uniqueKeyConfig.putAll(p);
            } finally {
                if (in != null) {
                    // Closing in finally releases each stream even when load throws.
                    in.close();
                }
            }
        }
    }

    @Override
    public List<String> getUniqueColumns(IModuleName moduleName) {
        // The lookup key is the module's textName. A module without an entry makes get return
        // null, so split throws NullPointerException. Values are not trimmed, so "a, b" yields
        // ["a", " b"].
        return Arrays.asList(((String)uniqueKeyConfig.get(moduleName.textName())).split(SEPARATOR));
    }
}
