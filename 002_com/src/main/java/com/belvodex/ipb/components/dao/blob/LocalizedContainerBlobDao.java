/*
 * Stores each localized resource container as one serialized byte array in the
 * BlobLocalizedContainer table, keyed by product code, product version, root entity type text and
 * subtype. Saves pass the four key values and the blob to a stored procedure. Reads select the
 * data column, map each row to an entity bean and deserialize the bytes back into containers. init
 * must run after setDataSource, because the JdbcTemplate is built only there, and the
 * serialization provider must be set before any save or read. Rule-message removal is a
 * read-modify-write: find, filter in memory, save.
 */
package com.belvodex.ipb.components.dao.blob;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ProductLocalizedResource;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.product.blob.RuntimeSerializationProvider;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.transaction.annotation.Transactional;

@Internal
public class LocalizedContainerBlobDao implements LocalizedContainerDao {

    /**
     * Resource type values that isRuleResource counts as rule messages;
     * removeEntityScopeRuleLocalizedResources drops only resources whose type is one of these six.
     */
    private static final Collection<String> RULE_TYPES = Lists.newArrayList("busRuleAssertErrMsg", "busRuleMandatoryErrMsg",
            "constraintMandatoryErrMsg", "constraintRegexpErrMsg", "lookupRangeErrMsg",
            "constraintStringLength");

    private RuntimeSerializationProvider serialization;

    private JdbcTemplate jdbc;

    private DataSource dataSource;

    /**
     * BeanPropertyRowMapper fills the entity by matching column names to properties, so the single
     * selected column "data" arrives through getData.
     */
    private final RowMapper<LocalizedResourceContainerEntity> mapper = new BeanPropertyRowMapper<>(LocalizedResourceContainerEntity.class);

    /**
     * Builds the template from the injected data source; every query and update goes through jdbc,
     * so calling them before init hits a null template.
     */
    public void init() {
        jdbc = new JdbcTemplate(dataSource);
    }

    @Override
    @Transactional
    public LocalizedResourceContainer save(LocalizedResourceContainer container) {
        // The whole container, resource map included, becomes one byte array, which is the fifth
        // procedure argument.
        byte[] resources = serialization.serialize(container);
        Object[] args = {
                container.getProductCd(), container.getProductVersion(),
                container.getRootEntityType().toString(), container.getRootEntitySubtype(), resources
        };
        // The root entity type is sent as its toString text, and find and delete convert it the
        // same way, so all three address the same rows.
        jdbc.update("{CALL saveBlobLocalizedContainers(?,?,?,?,?)}", args);
        // Returns the instance it was given; nothing is read back from the database.
        return container;
    }

    @Override
    public LocalizedResourceContainer find(String productCd, double productVersion, RootEntityType rootEntityType, String entitySubtype) {
        // Yields null when no row matches; when several rows match, query deserializes only the
        // first.
        LocalizedResourceContainer container = query("select data from BlobLocalizedContainer where productCd = ? and productVersion = ? " +
                "and rootEntityType = ? and rootEntitySubtype = ?", productCd, productVersion, rootEntityType.toString(), entitySubtype);

        return container;
    }

    @Override
    @Transactional
    public void removeLocalizedResources(String productCd, double productVersion) {
        // Deletes every container of the product version, whatever its root entity type or
        // subtype.
        jdbc.update("delete from BlobLocalizedContainer where productCd = ? and productVersion = ?",
                new Object[]{productCd, productVersion});
    }

    @Override
    @Transactional
    public void removeEntityScopeRuleLocalizedResources(String productCd, double productVersion, RootEntityType rootEntityType, String entitySubtype, String localeCd) {
        // No stored container means nothing to filter, so nothing is saved.
        LocalizedResourceContainer container = find(productCd, productVersion, rootEntityType, entitySubtype);
        if (container == null) {
            return;
        }
        // Removing through the iterator lets entries leave the map during the walk without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<String, ProductLocalizedResource>> iterator = container.getResources().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ProductLocalizedResource> resource = iterator.next();
            // Each resource needs a non-null locale code, since equals is called on it. Example:
            // with localeCd "en", an "en" resource of type lookupRangeErrMsg is removed, while an
            // "en" resource of another type and a "de" lookupRangeErrMsg are kept.
            if (resource.getValue().getLocaleCd().equals(localeCd) && isRuleResource(resource.getValue())) {
                iterator.remove();
            }
        }
        // The container is written back even when no entry was removed.
        save(container);
    }

    @Override
    @Transactional
    public LocalizedResourceContainer update(LocalizedResourceContainer localizedResourceContainer) {
        // Update and save are the same stored-procedure write.
        return save(localizedResourceContainer);
    }

    @Override
    @Transactional
    public void delete(LocalizedResourceContainer localizedResourceContainer) {
        // Matches the same four key columns that save writes, with the root entity type as text.
        jdbc.update("delete from BlobLocalizedContainer where productCd=? and productVersion=? and rootEntityType=? and rootEntitySubtype=?",
                new Object[]{localizedResourceContainer.getProductCd(), localizedResourceContainer.getProductVersion(), localizedResourceContainer.getRootEntityType().toString(), localizedResourceContainer.getRootEntitySubtype()});

    }

    @Override
    public LocalizedResourceContainer findById(Long aLong) {
        // Looks up by the id column; null when absent.
        return query("select data from BlobLocalizedContainer where id = ?", aLong);
    }

    @Override
    public List<LocalizedResourceContainer> findProductScope(String productCd, double productVersion) {
        List<LocalizedResourceContainer> containers = queryList(
                "select data from BlobLocalizedContainer where productCd = ? and productVersion = ?", productCd, productVersion);
        // queryList returns null for no rows; this turns that into an empty list so callers can
        // iterate directly.
        if (containers == null) {
            return Collections.emptyList();
        }
        return containers;
    }

    @Override
    public List<LocalizedResourceContainer> findAll() {
        List<LocalizedResourceContainer> containers = queryList("select data from BlobLocalizedContainer");
        if (containers == null) {
            return Collections.emptyList();
        }
        return containers;
    }

    @Override
    public void flush() {
        // Calling flush always throws UnsupportedOperationException.
        throw new UnsupportedOperationException("There is no need to flush localized container");
    }

    @Override
    public List<LocalizedResourceContainer> findByExample(LocalizedResourceContainer localizedResourceContainer) {
        // Query by example always throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Cannot find localized resource container by example");
    }

    /**
     * Runs the select, then deserializes the data of the first row only; returns null when the
     * result is empty.
     */
    private LocalizedResourceContainer query(String sql, Object... args) {
        List<LocalizedResourceContainerEntity> found = jdbc.query(sql, args, mapper);
        if (CollectionUtils.isEmpty(found)) {
            return null;
        }
        return (LocalizedResourceContainer) serialization.deserialize(found.get(0).getData());
    }

    /**
     * Deserializes every row in result order, but returns null rather than an empty list when
     * nothing is found.
     */
    private List<LocalizedResourceContainer> queryList(String sql, Object... args) {
        List<LocalizedResourceContainerEntity> found = jdbc.query(sql, args, mapper);
        if (CollectionUtils.isEmpty(found)) {
            return null;
        }
        List<LocalizedResourceContainer> containers = new ArrayList<>();
        for (LocalizedResourceContainerEntity entity : found) {
            containers.add((LocalizedResourceContainer) serialization.deserialize(entity.getData()));
        }
        return containers;
    }

    /**
     * Compares the resource type against RULE_TYPES by equals; a null type matches none of them.
     */
    private boolean isRuleResource(ProductLocalizedResource resource) {
        return RULE_TYPES.contains(resource.getType());
    }

    /**
     * Used only by init, so it must be injected before init runs.
     */
    @Required
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Required
    public void setSerialization(RuntimeSerializationProvider serialization) {
        this.serialization = serialization;
    }

}
