package com.belvodex.ipb.eisa.utils.db;

import com.belvodex.ipb.eisa.utils.ObjectsFactory;
import com.belvodex.ipb.eisa.utils.db.impl.HikariDatasourceSupplier;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.exceptions.IstfException;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.sql.rowset.serial.SerialBlob;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service for working with a DB. It provides following methods:
 * <ul>
 * <li>executeQuery - executes given query and returns result as a POJO.</li>
 * <li>executeUpdate - executes given query and returns number of affected rows.</li>
 * <li>getValue - gets the single value from the DB.</li>
 * <li>getColumn - gets a single column from the DB, as a List.</li>
 * <li>getRow - gets the first row from the DB, as a Map.</li>
 * <li>getRows - gets ResultSet in the processable form, e.g. as a List of Maps.</li>
 * </ul>
 * By default it is a singleton with default parameters i.e. use {@link DBService#get()} method.
 * If you need a differently-configured service use {@link DBService#get(Class)} with a {@link DatasourceSupplier}
 * implementation; one service is kept per supplier class.
 * You can modify config properties by adding a specific datasource supplier class
 * and then adding new modifications by ClassConfigurators.
 */
public final class DBService {

    protected static final Logger LOG = LoggerFactory.getLogger(DBService.class);

    /**
     * Maps property keys before they are looked up in the configuration.
     */
    @ClassConfigurator.Configurable(byClassName = true)
    private static Function<String, String> propertyKeyMapper = Function.identity();

    /**
     * One service per supplier class; the default instance is also registered here under its own
     * supplier's class.
     */
    private static final Map<Class<? extends DatasourceSupplier>, DBService> services = new ConcurrentHashMap<>();

    /**
     * Replaced by ClassConfigurator before the default instance is created; only the default
     * instance reads it.
     */
    @ClassConfigurator.Configurable(byClassName = true)
    private static DatasourceSupplier datasourceSupplier = new HikariDatasourceSupplier();

    private DatasourceSupplier activeDatasourceSupplier;

    static {
        // Static initializers run in source order, so configuration must be applied here, before
        // the default instance below is built; otherwise it would use the default supplier and the
        // identity key mapper.
        new ClassConfigurator(DBService.class).applyConfiguration();
    }

    /**
     * Must stay after the configuration block above and before the registration block below.
     */
    private static final DBService instance = new DBService();

    static {
        // get(Class) with the default supplier's class returns this singleton instead of opening a
        // second pool.
        services.put(instance.activeDatasourceSupplier.getClass(), instance);
    }

    /**
     * The supplier object is stored before init, so the shutdown hook closes that same object.
     */
    private DBService() {
        activeDatasourceSupplier = datasourceSupplier;
        activeDatasourceSupplier.init(propertyKeyMapper);
        init();
    }

    private DBService(DatasourceSupplier ds) {
        activeDatasourceSupplier = ds;
        activeDatasourceSupplier.init(propertyKeyMapper);
        init();
    }

    public static DBService get(Class<? extends DatasourceSupplier> ds) {
        // A service is built at most once per class. If construction throws, nothing is stored and
        // the next call tries again.
        return services.computeIfAbsent(ds, klass -> new DBService(ObjectsFactory.create(klass)));
    }

    public static DBService get() {
        return instance;
    }

    /**
     * Column names come from metadata captured when the processor is built. Keys keep column
     * order, and a repeated column name keeps only the last value.
     */
    private ResultProcessor<Map<String, String>> buildRowProcessor(ResultSetMetaData metadata) {
        return rs -> {
            Map<String, String> rowValues = new LinkedHashMap<>();
            for (int i = 1; i <= metadata.getColumnCount(); i++) {
                rowValues.put(metadata.getColumnName(i), STRING_EXTRACTOR.get(rs, i));
            }
            return rowValues;
        };
    }

    /**
     * The size check runs per row, not when the processor is built, so an empty result set never
     * reaches it. A mismatch throws on the first row.
     */
    private ResultProcessor<Map<String, Object>> buildRowProcessor(List<ValueExtractor<?>> valueExtractors,
            ResultSetMetaData metadata) {
        return rs -> {
            int colCount = metadata.getColumnCount();
            int veCount = valueExtractors.size();
            if (colCount == veCount) {
                Map<String, Object> rowValues = new LinkedHashMap<>();
                for (int i = 1; i <= colCount; i++) {
                    rowValues.put(metadata.getColumnName(i), valueExtractors.get(i - 1).get(rs, i));
                }
                return rowValues;
            }
            throw new IllegalArgumentException("List of value extractors should have the same size as the number "
                    + "of columns in the result set. Expected " + colCount + ", got " + veCount);
        };
    }

    /**
     * The builder is called once, before the first rs.next(), so it may read only metadata, not
     * row values. An empty result set gives an empty list.
     */
    private <V> ResultProcessor<List<V>> buildListProcessor(ResultProcessor<ResultProcessor<V>> itemProcessorBuilder) {
        return rs -> {
            List<V> accumulator = new ArrayList<>();
            ResultProcessor<V> itemProcessor = itemProcessorBuilder.process(rs);
            while (rs.next()) {
                accumulator.add(itemProcessor.process(rs));
            }
            return accumulator;
        };
    }

    /**
     * For example, "select * from t where id = ?" with args [5] logs as "select * from t where id
     * = ? (with args [5])".
     */
    private String formatQuery(String sql, Object[] args) {
        return args.length == 0 ? sql
                : String.format("%1$s (with args %2$s)", sql, Arrays.asList(args));
    }

    /**
     * The connection and statement close when the action returns, so the action must fully consume
     * any ResultSet rather than return it. Args are bound in order to 1-based parameters.
     * SQLException is rethrown as IstfException.
     */
    private <T> T execute(Action<T> action, String sql, Object... args) {
        try (Connection conn = activeDatasourceSupplier.get().getConnection();
                PreparedStatement stmt = conn.prepareStatement(sql)) {
            for (int index = 0; index < args.length; index++) {
                stmt.setObject(index + 1, args[index]);
            }
            LOG.info("Executing SQL query: " + formatQuery(sql, args));
            T retValue = action.apply(stmt);
            // The result is logged through toString, so large results are written in full.
            LOG.info("SQL query returned: " + retValue);
            return retValue;
        } catch (SQLException e) {
            throw new IstfException("Failed to execute SQL query", e);
        }
    }

    /**
     * Executes given query and returns the ResultSet in the processable form.
     *
     * @param processor Functional object that can process result set and return it in the required form.
     * @param sql       Query to execute.
     * @param args      arguments for the query to be used as parameters in the prepared statement.
     * @return POJO contains all data the statement has returned.
     */
    public <V> V executeQuery(ResultProcessor<V> processor, String sql, Object... args) {
        // The ResultSet is closed together with the statement that produced it.
        return execute(ps -> processor.process(ps.executeQuery()), sql, args);
    }

    /**
     * Executes given query and returns number of affected rows.
     *
     * @param sql  Query to execute.
     * @param args arguments for the query to be used as parameters in the prepared statement.
     * @return Number of affected rows.
     */
    public int executeUpdate(String sql, Object... args) {
        return execute(PreparedStatement::executeUpdate, sql, args);
    }

    /**
     * Gets the single value from the DB. If there are multiple rows and / or columns in the SQL result set,
     * the first column of the first row is taken.
     *
     * @param sql  Query. Should not modify any DATA.
     * @param args arguments for the query to be used as parameters in the prepared statement.
     * @return String value from first column of the first row of the result, or Optional.empty() if result is empty
     *         or the value is null.
     */
    public Optional<String> getValue(String sql, Object... args) {
        return getValue(STRING_EXTRACTOR, sql, args);
    }

    /**
     * Gets the single value from the DB. If there are multiple rows and / or columns in the SQL result set,
     * the first column of the first row is taken.
     *
     * @param valueExtractor Extractor of value from the ResultSet.
     * @param sql            Query. Should not modify any DATA.
     * @param args           arguments for the query to be used as parameters in the prepared statement.
     * @return First value from the result set, or Optional.empty() if result set is empty or the value is null.
     */
    public <V> Optional<V> getValue(ValueExtractor<V> valueExtractor, String sql, Object... args) {
        // Only the first row is read. With INT_EXTRACTOR or DOUBLE_EXTRACTOR, an SQL NULL yields
        // 0, not an empty Optional.
        return executeQuery(rs -> rs.next() ? Optional.ofNullable(valueExtractor.get(rs, 1)) : Optional.empty(),
                sql, args);
    }

    /**
     * Gets a (String) column from the DB, by executing given SQL and taking its first column. If more columns present,
     * other columns are ignored.
     *
     * @param sql  Query. Should not modify any DATA.
     * @param args arguments for the query to be used as parameters in the prepared statement.
     * @return List of values from first column of the result set.
     */
    public List<String> getColumn(String sql, Object... args) {
        return getColumn(STRING_EXTRACTOR, sql, args);
    }

    /**
     * Gets a column from the DB, by executing given SQL and taking its first column. If more columns present,
     * other columns are ignored.
     *
     * @param valueExtractor Extractor of value from the ResultSet.
     * @param sql            Query. Should not modify any DATA.
     * @param args           arguments for the query to be used as parameters in the prepared statement.
     * @return List of values from first column of the result set.
     */
    public <V> List<V> getColumn(ValueExtractor<V> valueExtractor, String sql, Object... args) {
        return executeQuery(buildListProcessor(rs -> r -> valueExtractor.get(r, 1)), sql, args);
    }

    /**
     * Gets a single row from the DB and returns it as a Map, where keys represent column names, and values are
     * corresponding retrieved values. If there are multiple rows, first one is fetched.
     * <p>
     * Keys are column names, values are obtained via {@link #STRING_EXTRACTOR}.
     *
     * @param sql  Query. Should not modify any DATA.
     * @param args arguments for the query to be used as parameters in the prepared statement.
     * @return First row from the query result, or an empty Map if no row was found in the DB.
     */
    public Map<String, String> getRow(String sql, Object... args) {
        // Metadata is requested only when a row exists. No row gives an empty map.
        return executeQuery(rs ->
                rs.next() ? buildRowProcessor(rs.getMetaData()).process(rs) : new LinkedHashMap<>(), sql, args);
    }

    /**
     * Gets a single row from the DB and returns it as a Map, where keys represent column names, and values are
     * corresponding retrieved values. If there are multiple rows, first one is fetched.
     * <p>
     * Keys are column names, values are obtained by calling extractors with corresponding indices.
     *
     * @param valueExtractors List of value extractors corresponding to columns that need to be extracted from the result
     *                        set. Must have the same size as the number of columns in the result set.
     * @param sql             Query. Should not modify any DATA.
     * @param args            arguments for the query to be used as parameters in the prepared statement.
     * @return First row from the query result, or an empty Map if no row was found in the DB.
     */
    public Map<String, Object> getRow(List<ValueExtractor<?>> valueExtractors, String sql, Object... args) {
        return executeQuery(rs ->
                rs.next() ? buildRowProcessor(valueExtractors, rs.getMetaData()).process(rs) : new LinkedHashMap<>(),
                sql, args);
    }

    /**
     * Gets all rows matching an SQL query, and returns them as a List of Maps, where:
     * <ol>
     * <li> Each item in the list corresponds to one row;</li>
     * <li> Each map corresponding to one row, consists of the key=value (column=value) pairs, where:
     * <ul>
     * <li> key==Column name</li>
     * <li> value==corresponding value in the row.</li>
     * </ul>
     * </li>
     * </ol>
     * If no rows are matched, an empty list is returned.
     * Keys are column names, values are obtained via {@link #STRING_EXTRACTOR}.
     *
     * @param sql  Query. Should not modify any DATA.
     * @param args arguments for the query to be used as parameters in the prepared statement.
     * @return List of all rows the query returned.
     */
    public List<Map<String, String>> getRows(String sql, Object... args) {
        return executeQuery(buildListProcessor(rs -> buildRowProcessor(rs.getMetaData())), sql, args);
    }

    /**
     * Gets all rows matching an SQL query, and returns them as a List of Maps, where:
     * <ol>
     * <li> Each item in the list corresponds to one row;</li>
     * <li> Each map corresponding to one row, consists of the key=value (column=value) pairs, where:
     * <ul>
     * <li> key==Column name</li>
     * <li> value==calling extractors with corresponding indices.</li>
     * </ul>
     * </li>
     * </ol>
     * If no rows are matched, an empty list is returned.
     *
     * @param valueExtractors List of value extractors corresponding to columns that need to be extracted from the result
     *                        set. Must have the same size as the number of columns in the result set.
     * @param sql             Query. Should not modify any DATA.
     * @param args            arguments for the query to be used as parameters in the prepared statement.
     * @return List of all rows the query returned.
     */
    public List<Map<String, Object>> getRows(List<ValueExtractor<?>> valueExtractors, String sql, Object... args) {
        return executeQuery(buildListProcessor(rs -> buildRowProcessor(valueExtractors, rs.getMetaData())),
                sql, args);
    }

    /**
     * Borrows a pooled connection on every call, including each getXxxArg call below.
     */
    public String getActiveDatabaseType() {
        try (Connection conn = activeDatasourceSupplier.get().getConnection()) {
            return conn.getMetaData().getDatabaseProductName();
        } catch (SQLException e) {
            throw new IstfException("Failed to get Database product name", e);
        }
    }

    /**
     * Registers a shutdown hook that closes the active datasource.
     */
    private void init() {
        // Each service adds its own hook. An exception thrown in the hook ends only that hook
        // thread and does not stop JVM shutdown.
        Runtime runtime = Runtime.getRuntime();
        runtime.addShutdownHook(new Thread(() -> {
            try {
                activeDatasourceSupplier.close();
            } catch (Exception e) {
                throw new IstfException("Failed to close DB connections", e);
            }
        }));
    }

    //--------------------------------------------------------------//
    //                            SIDE UTILS                        //
    //--------------------------------------------------------------//

    /**
     * Functional object witch used to specify how to process results of a query.
     * Basically this object hides cumbersome logic of iterating over ResultSet and simplifies
     * not exposing boilerplate and exposes a lightweight callback method to handle the only important logic - how to
     * transform a cursor (ResultSet) into some object.
     */
    @FunctionalInterface
    public interface ResultProcessor<V> {

        V process(ResultSet rs) throws SQLException;
    }

    /**
     * Functional object with a single callback method get(), used for extracting value with a given index from the
     * current row of the result set.
     */
    @FunctionalInterface
    public interface ValueExtractor<V> {

        V get(ResultSet rs, int columnIndex) throws SQLException;
    }

    @FunctionalInterface
    public interface Action<T> {

        T apply(PreparedStatement statement) throws SQLException;
    }

    public static class DBTypes {

        /**
         * These values must exactly equal getDatabaseProductName() for the equality checks below
         * to match.
         */
        public static final String ORACLE = "Oracle";
        public static final String POSTGRE = "PostgreSQL";
        public static final String MS_SQL = "Microsoft SQL Server";
    }

    /**
     * If getString throws, getObject().toString() is tried instead. If getObject also throws, that
     * exception propagates. SQL NULL gives null.
     */
    public static final ValueExtractor<String> STRING_EXTRACTOR = (rs, ci) -> {
        try {
            return rs.getString(ci);
        } catch (SQLException e) {
            LOG.debug("Failed to call getString on column " + ci + "; original error: " + e.getCause()
                    + "\n Object#toString will be used instead.");
            Object value = rs.getObject(ci);
            return value == null ? null : value.toString();
        }
    };
    /**
     * getInt and getDouble return 0 for SQL NULL, never null.
     */
    public static final ValueExtractor<Integer> INT_EXTRACTOR = ResultSet::getInt;
    public static final ValueExtractor<Double> DOUBLE_EXTRACTOR = ResultSet::getDouble;
    public static final ValueExtractor<BigDecimal> BIG_DECIMAL_EXTRACTOR = ResultSet::getBigDecimal;
    public static final ValueExtractor<LocalDateTime> DATE_EXTRACTOR = (rs, ci) -> {
        Timestamp timestamp = rs.getTimestamp(ci);
        return timestamp == null ? null : timestamp.toLocalDateTime();
    };
    /**
     * The data is copied into a SerialBlob before being read. getBytes is 1-based, the int cast
     * caps the read length, and the bytes are decoded with the platform default charset.
     */
    public static final ValueExtractor<String> BLOB_EXTRACTOR = ((rs, ci) -> {
        Blob source = rs.getBlob(ci);
        if (source == null) {
            return null;
        }
        Blob blob = new SerialBlob(source);
        return new String(blob.getBytes(1, (int) blob.length()));
    });

    /**
     * On PostgreSQL, only 1 maps to true; any other value, e.g. 2, becomes false. Other databases
     * get the int unchanged.
     */
    public static Object getBooleanArg(int arg) {
        if (DBService.DBTypes.POSTGRE.equals(get().getActiveDatabaseType())) {
            return arg == 1;
        }
        return arg;
    }

    /**
     * On databases other than PostgreSQL, true becomes 1 and false becomes 0.
     */
    public static Object getBooleanArg(boolean arg) {
        if (DBService.DBTypes.POSTGRE.equals(get().getActiveDatabaseType())) {
            return arg;
        }
        return arg ? 1 : 0;
    }

    /**
     * Converts the argument to Integer for PostgreSQL, keeps it as String otherwise.
     *
     * @param arg to process type of passed value depending on DB type.
     * @return obj of type Integer or String
     */
    public static Object getIntegerArg(String arg) {
        // On PostgreSQL, a non-numeric or null argument throws NumberFormatException. Other
        // databases never parse the argument.
        if (DBService.DBTypes.POSTGRE.equals(get().getActiveDatabaseType())) {
            return Integer.parseInt(arg);
        }
        return arg;
    }
}
