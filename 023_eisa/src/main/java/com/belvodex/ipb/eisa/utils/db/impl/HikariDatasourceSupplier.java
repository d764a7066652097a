/*
 * Builds a HikariCP connection pool from the configured URL, user and password plus fixed
 * prepared-statement cache settings, then lets prefixed pool properties override them. init must
 * run once before get returns a pool; close shuts the pool and clears it, so a later init can
 * build a new one.
 */
package com.belvodex.ipb.eisa.utils.db.impl;

import com.belvodex.ipb.eisa.utils.db.DatasourceSupplier;
import com.belvodex.istf.config.PropertyProvider;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.util.Properties;
import java.util.function.Function;

import javax.sql.DataSource;

public class HikariDatasourceSupplier extends DatasourceSupplier {
    protected HikariDataSource ds;

    @Override
    protected void init(Function<String, String> propKeyMapper) {
        // A second init without an intervening close throws instead of replacing the live pool.
        if (ds == null) {
            Properties props = new Properties();
            addBasicConnectionProperties(propKeyMapper, props);
            props.setProperty("dataSource.cachePrepStmts", "true");
            props.setProperty("dataSource.prepStmtCacheSize", "250");
            props.setProperty("dataSource.prepStmtCacheSqlLimit", "2048");
            // Runs after the defaults, so a prefixed key wins:
            // test.db.connectionpool.prepStmtCacheSize would be stored as prepStmtCacheSize.
            props = modifyProperties(props);
            HikariConfig config = new HikariConfig(props);
            ds = new HikariDataSource(config);
        } else {
            throw new IllegalStateException("Datasource has already been initialized");
        }
    }

    protected void addBasicConnectionProperties(Function<String, String> propKeyMapper, Properties props) {
        // Keys pass through the mapper first, so each service can read its own URL and
        // credentials.
        props.setProperty("jdbcUrl", PropertyProvider.getProperty(propKeyMapper.apply("test.db.url")));
        props.setProperty("username", PropertyProvider.getProperty(propKeyMapper.apply("test.db.user")));
        props.setProperty("password", PropertyProvider.getProperty(propKeyMapper.apply("test.db.password")));
    }

    @Override
    public DataSource get() {
        // Null before init and after close.
        return ds;
    }

    @Override
    public void close() {
        if (ds != null) {
            ds.close();
            ds = null;
        }
    }
}
