package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.base.datatypes.ValidationException;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.io.InputStream;

/**
 * Responsible for reading and writing product XMLs.
 */
@Internal
public interface ProductFileSystemManagementService {

    /**
     * Return product XML from specific path.
     * @param path
     * @return
     */
    public InputStream loadFrom(String path);

    /**
     * saveTo reports problems through ResultStatus, while the path and configuration methods below
     * throw ValidationException.
     */
    public ResultStatus saveTo(String path, ProductDescriptor product);

    public String resolveFilePath(String productCd) throws ValidationException;


    /**
     * Updates path physical location of the product
     *
     * @param productCode
     * @param newPath
     */
    public void updateFilePath(String productCode, String newPath) throws ValidationException;

    /**
     * Export configuration is read and written per path, not per product code.
     */
    public void setExportConfiguration(String path, String export) throws ValidationException;

    public String getExportConfiguration(String path) throws ValidationException;

}
