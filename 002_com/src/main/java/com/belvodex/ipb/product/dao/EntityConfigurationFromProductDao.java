/*
 * Answers entity configuration lookups by code and version through the product repository, while
 * writes and plain DAO calls go to a wrapped entity configuration DAO. Each save, update or delete
 * first flushes the product cache for the entity's code and version, so cached product data is
 * dropped when the configuration changes. The three collaborators are injected through setters and
 * must all be set before use, since none is checked for null.
 */
package com.belvodex.ipb.product.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.dao.EntityConfigurationDao;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.product.services.ProductRepository;

import java.util.List;

@Internal
@Deprecated
public class EntityConfigurationFromProductDao implements EntityConfigurationDao {
    private ProductDao productDao;
    private EntityConfigurationDao entityConfigurationDao;
    private ProductRepository productRepository;

    @Override
    @SuppressWarnings("deprecation")
    @Deprecated
    public EntityConfiguration findConfigurationByCodeAndVersion(String productCd, double productVersion, RootEntityType rootEntityType) {
        // A null root entity type gives a null subtype; otherwise the type's string form is used
        // as the subtype.
        return findConfigurationByCodeAndVersion(productCd, productVersion, rootEntityType, rootEntityType != null ? rootEntityType.toString() : null);
    }

    @Override
    public EntityConfiguration findConfigurationByCodeAndVersion(EntityConfigurationInfo info) {
        // Unpacks the info object into the four-argument lookup, so every code-based lookup ends
        // in the repository.
        return findConfigurationByCodeAndVersion(info.getEntityCode(), info.getEntityVersion(), info.getRootEntityType(), info.getEntitySubtype());
    }

    @Override
    public EntityConfiguration findConfigurationByCodeAndVersion(String productCd, double productVersion, RootEntityType rootEntityType, String entitySubtype) {
        return productRepository.findEntityConfiguration(productCd, productVersion, rootEntityType, entitySubtype);
    }

    @Override
    public EntityConfiguration findEntryPointConfiguration(String productCd, double productVersion) {
        return productRepository.findEntryPointEntityConfiguration(productCd, productVersion);
    }

    @Override
    public EntityConfiguration save(EntityConfiguration entity) {
        // Flushes the product cache for the entity's own code and version before the write is
        // delegated; update and delete follow the same order.
        productDao.flushProductCache(entity.getEntityCd(), entity.getEntityVersion());
        return entityConfigurationDao.save(entity);
    }

    @Override
    public EntityConfiguration update(EntityConfiguration entity) {
        productDao.flushProductCache(entity.getEntityCd(), entity.getEntityVersion());
        return entityConfigurationDao.update(entity);
    }

    @Override
    public void delete(EntityConfiguration entity) {
        productDao.flushProductCache(entity.getEntityCd(), entity.getEntityVersion());
        entityConfigurationDao.delete(entity);
    }

    /**
     * Reads by id, listing, flushing and example search go straight to the wrapped DAO, without
     * touching the product cache or the repository.
     */
    @Override
    public EntityConfiguration findById(Long id) {
        return entityConfigurationDao.findById(id);
    }

    @Override
    public List<EntityConfiguration> findAll() {
        return entityConfigurationDao.findAll();
    }

    @Override
    public void flush() {
        entityConfigurationDao.flush();
    }

    @Override
    public List<EntityConfiguration> findByExample(EntityConfiguration exampleInstance) {
        return entityConfigurationDao.findByExample(exampleInstance);
    }

    /**
     * Setter injection: calling a lookup or write before the matching setter has run fails with a
     * NullPointerException.
     */
    public void setProductDao(ProductDao productDao) {
        this.productDao = productDao;
    }

    public void setEntityConfigurationDao(EntityConfigurationDao entityConfigurationDao) {
        this.entityConfigurationDao = entityConfigurationDao;
    }

    public void setProductRepository(ProductRepository productRepository) {
        this.productRepository = productRepository;
    }
}
