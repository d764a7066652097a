/*
 * Exposes one getter for each design-time collaborator: the descriptor and entity factories,
 * product search, the product-descriptor and entity-configuration DAOs, and the cloning facility.
 * A holder of this interface reaches creation, search, persistence and cloning through a single
 * object.
 */
package com.belvodex.ipb.product.designtime;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.dao.EntityConfigurationDao;
import com.belvodex.ipb.product.designtime.dao.ProductDescriptorDao;
import com.belvodex.ipb.product.designtime.model.EntityFactory;
import com.belvodex.ipb.product.designtime.model.ProductDescriptorFactory;
import com.belvodex.ipb.product.designtime.search.ProductSearch;
import com.belvodex.ipb.product.designtime.utils.CloningFacility;

@Internal
public interface ModelContext {

    ProductDescriptorFactory getProductDescriptorFactory();

    EntityFactory getEntityFactory();

    ProductSearch getProductSearch();

    /**
     * Returns the descriptor DAO, which works on the same productCode and productVersion pair that
     * the entity-configuration DAO takes.
     */
    ProductDescriptorDao getProductDescriptorDao();

    EntityConfigurationDao getEntityConfigurationDao();

    CloningFacility getCloningFacility();

}
