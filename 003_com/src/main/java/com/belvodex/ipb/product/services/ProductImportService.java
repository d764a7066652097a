package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.dto.ProductImportResult;
import com.belvodex.ipb.product.util.ProductImportListener;

import java.io.InputStream;

/**
 * Either call importAndSaveProduct, or call importProduct and then pass its result to saveProduct.
 * importProduct alone does not save to the database. importProduct takes bytes, and these may be
 * XML or ZIP.
 */
@Internal
public interface ProductImportService {

    /**
     * Imports and save product (including related entities, such as business rules) from XML file
     *
     * @param data         - product definition in XML format
     * @return result of import
     */
    public ProductImportResult importAndSaveProduct(InputStream data);

    /**
     * Imports and save product (including related entities, such as business rules) from XML file
     *
     * @param data         - product definition in XML format
     * @param importListener - import progress listener
     * @return result of import
     */
    public ProductImportResult importAndSaveProduct(InputStream data, ProductImportListener importListener);

    /**
     * Imports product including related entities, such as business rules)
     * Actual save of product data (including configuration, commands, events) to database is performed later (call #saveProduct)
     *
     * @param data         - product definition in XML/Zip format
     * @param importListener - import progress listener
     * @return result of import
     */
    public ProductImportResult importProduct(byte[] data, ProductImportListener importListener);

    /**
     * Saves product data (including configuration, commands, events) and all related entities to database.
     *
     * @param result
     */
    public void saveProduct(ProductImportResult result);
}
