package com.belvodex.ipb.eisa.utils.db;

import com.belvodex.istf.config.PropertyProvider;

import java.util.Properties;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Pattern;

import javax.sql.DataSource;

/**
 * Abstract class that must be implemented in order to be able to configure DBService, providing more than 1 Datasource.
 * (e.g. for connecting to 2 DBs at a time).
 */
public abstract class DatasourceSupplier implements Supplier<DataSource>, AutoCloseable {
    protected static final String PROPERTY_PREFIX = "test.db.connectionpool.";

    /**
     * Called once per supplier object by the DBService constructor, with the configured key
     * mapper.
     */
    protected abstract void init(Function<String, String> propKeyMapper);

    /**
     * Copies all properties starting with {@link #PROPERTY_PREFIX} into props, with the prefix stripped.
     */
    protected Properties modifyProperties(Properties props) {
        // For example, "test.db.connectionpool.maximumPoolSize=10" becomes "maximumPoolSize=10".
        // This overwrites any value already in props, and these keys do not pass through the key
        // mapper.
        PropertyProvider.getAllProperties().entrySet().stream()
                .filter(e -> e.getKey().toString().startsWith(PROPERTY_PREFIX))
                .forEach(e -> props.setProperty(e.getKey().toString().replaceFirst("^" + Pattern.quote(PROPERTY_PREFIX), ""), e.getValue().toString()));
        return props;
    }
}
