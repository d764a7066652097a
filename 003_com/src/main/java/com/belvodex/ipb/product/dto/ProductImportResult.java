package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.domain.DataObjectConfiguration;
import com.belvodex.ipb.components.domain.ProductLocalizedResource;
import com.belvodex.ipb.product.designtime.model.ConcreteUserComponent;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.util.Collection;
import java.util.List;

/**
 * Facilitator for product import functionality, contains imported product
 * descriptor and status of executed import operation.
 */
@Internal
public class ProductImportResult {

    /**
     * Every field except entityConfigurations also has a setter, so a result can be changed after
     * getInstance returns it.
     */
    private ResultStatus resultStatus;
    private ProductDescriptor productDescriptor;
    private List<EntityConfiguration> entityConfigurations;
    private List<ConcreteUserComponent> concreteUserComponents;
    private ProductSupplement productSupplement;
    private List<DataObjectConfiguration> dataObjectConfigurations;
    /**
     * Declared as a Collection rather than a List, so this class assumes no order for the
     * resources.
     */
    private Collection<ProductLocalizedResource> resources;

    /**
     * The constructor is private, so instances come only from getInstance.
     */
    private ProductImportResult() {}

    /**
     * Returns facilitator for product import of given product descriptor and
     * status of executed import operation.
     * 
     * @param productDescriptor
     *            {@link ProductDescriptor} instance.
     * @param userComponents
     *            list of {@link ConcreteUserComponent}
     * @param resultStatus
     *            execution status of import operation.
     */
    public static ProductImportResult getInstance(ProductDescriptor productDescriptor, List<EntityConfiguration> entityConfigurations, List<ConcreteUserComponent> userComponents, ProductSupplement productSupplement, List<DataObjectConfiguration> dataObjectConfigurations, Collection<ProductLocalizedResource> resources, ResultStatus resultStatus) {

        // Stores every argument as given, with no copying and no null checks. The userComponents
        // argument becomes concreteUserComponents.
        ProductImportResult result = new ProductImportResult();
        result.productDescriptor = productDescriptor;
        result.resultStatus = resultStatus;
        result.concreteUserComponents = userComponents;
        result.entityConfigurations = entityConfigurations;
        result.productSupplement = productSupplement;
        result.dataObjectConfigurations = dataObjectConfigurations;
        result.resources = resources;
        return result;
    }

    /**
     * Returns execution result status.
     * 
     * @return execution result status.
     */
    public ResultStatus getResultStatus() {
        return resultStatus;
    }

    /**
     * Sets execution result status.
     * 
     * @param resultStatus
     *            execution result status.
     */
    public void setResultStatus(ResultStatus resultStatus) {
        this.resultStatus = resultStatus;
    }

    /**
     * Returns imported {@link ProductDescriptor} instance.
     * 
     * @return imported {@link ProductDescriptor} instance.
     */
    public ProductDescriptor getImportedProduct() {
        return productDescriptor;
    }

    /**
     * Sets imported {@link ProductDescriptor} instance.
     * 
     * @param importedProduct
     *            imported {@link ProductDescriptor} instance.
     */
    public void setImportedProduct(ProductDescriptor importedProduct) {
        this.productDescriptor = importedProduct;
    }

    public List<ConcreteUserComponent> getConcreteUserComponents() {
        return concreteUserComponents;
    }

    public void setConcreteUserComponents(List<ConcreteUserComponent> concreteUserComponents) {
        this.concreteUserComponents = concreteUserComponents;
    }

    /**
     * This list has no setter and is fixed by getInstance. The list itself can still be changed
     * through the returned reference.
     */
    public List<EntityConfiguration> getEntityConfigurations() {
        return entityConfigurations;
    }

    public ProductSupplement getProductSupplement() {
        return productSupplement;
    }

    public void setProductSupplement(ProductSupplement productSupplement) {
        this.productSupplement = productSupplement;
    }

    public List<DataObjectConfiguration> getDataObjectConfigurations() {
        return dataObjectConfigurations;
    }

    public void setDataObjectConfigurations(List<DataObjectConfiguration> dataObjectConfigurations) {
        this.dataObjectConfigurations = dataObjectConfigurations;
    }

    public Collection<ProductLocalizedResource> getResources() {
        return resources;
    }

    public void setResources(Collection<ProductLocalizedResource> resources) {
        this.resources = resources;
    }

}
