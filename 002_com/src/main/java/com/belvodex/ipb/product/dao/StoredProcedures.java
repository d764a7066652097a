package com.belvodex.ipb.product.dao;

import com.belvodex.ipb.base.annotations.Internal;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * The stored procedures the product DAOs call, for H2: each is a Java function bound by
 * CREATE ALIAS (see META-INF/sql/002-schema.sql) and run on the caller's connection. New product
 * rows take their id from the sequence the JPA edition uses, as both editions share the table.
 */
@Internal
public final class StoredProcedures {

    private StoredProcedures() {
    }

    /**
     * Stores a runtime product blob: a new row, under the given id if any, when no row has the id
     * (or, without an id, the code and version), otherwise that row is rewritten.
     */
    public static void pfSaveRuntimeBlob(Connection connection, Long id, String productCd, Integer productVersion, String productName,
            String productStatus, String rootEntityType, Timestamp effectiveDate, Timestamp expirationDate, String lobCd,
            String broadLobCd, String countryCd, String description, byte[] data) throws SQLException {
        Long rowId = id != null ? findId(connection, "select id from ProductDefinition where id = ?", id)
                : findId(connection, "select id from ProductDefinition where productCd = ? and productVersion = ?",
                productCd, productVersion);
        String sql = rowId == null
                ? "insert into ProductDefinition (productCd, productVersion, productName, productStatus, rootEntityType, effectiveDate, "
                        + "expirationDate, LOBCd, broadLOBCd, countryCd, description, data, id) values (?,?,?,?,?,?,?,?,?,?,?,?,"
                        + (id == null ? "NEXT VALUE FOR hibernate_sequence)" : "?)")
                : "update ProductDefinition set productCd = ?, productVersion = ?, productName = ?, productStatus = ?, rootEntityType = ?, "
                        + "effectiveDate = ?, expirationDate = ?, LOBCd = ?, broadLOBCd = ?, countryCd = ?, description = ?, data = ? where id = ?";
        execute(connection, sql, id != null ? id : rowId, productCd, productVersion, productName, productStatus, rootEntityType, effectiveDate,
                expirationDate, lobCd, broadLobCd, countryCd, description, data);
    }

    /**
     * Deletes a product of the JPA edition with its entity configurations, their events and
     * components, and its currencies.
     */
    public static void deleteRuntimeProduct(Connection connection, String productCd, Double productVersion) throws SQLException {
        String product = "select id from ProductDefinition where productCd = ? and productVersion = ?";
        String configurations = "select id from EntityConfiguration where PRODDEF_ID in (" + product + ")";
        execute(connection, "delete from BusinessRuleEvent where ENTITYCONF_ID in (" + configurations + ")", null, productCd, productVersion);
        execute(connection, "delete from ComponentConfiguration where ENTITYCONF_ID in (" + configurations + ")", null, productCd, productVersion);
        execute(connection, "delete from EntityConfiguration where PRODDEF_ID in (" + product + ")", null, productCd, productVersion);
        execute(connection, "delete from ProductCurrencies where id in (" + product + ")", null, productCd, productVersion);
        execute(connection, "delete from ProductDefinition where productCd = ? and productVersion = ?", null, productCd, productVersion);
    }

    /**
     * Stores the localized resource container of a product, version, root entity type and subtype,
     * replacing the one stored for them.
     */
    public static void saveBlobLocalizedContainers(Connection connection, String productCd, Double productVersion, String rootEntityType,
            String rootEntitySubtype, byte[] data) throws SQLException {
        Long rowId = findId(connection, "select id from BlobLocalizedContainer where productCd = ? and productVersion = ? "
                + "and rootEntityType = ? and rootEntitySubtype = ?", productCd, productVersion, rootEntityType, rootEntitySubtype);
        String sql = rowId == null
                ? "insert into BlobLocalizedContainer (productCd, productVersion, rootEntityType, rootEntitySubtype, data) values (?,?,?,?,?)"
                : "update BlobLocalizedContainer set productCd = ?, productVersion = ?, rootEntityType = ?, rootEntitySubtype = ?, data = ? where id = ?";
        execute(connection, sql, rowId, productCd, productVersion, rootEntityType, rootEntitySubtype, data);
    }

    private static Long findId(Connection connection, String sql, Object... args) throws SQLException {
        try (PreparedStatement statement = prepare(connection, sql, args); ResultSet rows = statement.executeQuery()) {
            return rows.next() ? rows.getLong(1) : null;
        }
    }

    /**
     * The row id, when there is one, is bound last (the where clause of the update).
     */
    private static void execute(Connection connection, String sql, Long rowId, Object... args) throws SQLException {
        Object[] all = args;
        if (rowId != null) {
            all = new Object[args.length + 1];
            System.arraycopy(args, 0, all, 0, args.length);
            all[args.length] = rowId;
        }
        try (PreparedStatement statement = prepare(connection, sql, all)) {
            statement.executeUpdate();
        }
    }

    private static PreparedStatement prepare(Connection connection, String sql, Object... args) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            statement.setObject(i + 1, args[i]);
        }
        return statement;
    }
}
