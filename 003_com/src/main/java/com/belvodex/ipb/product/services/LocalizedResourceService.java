package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ProductLocalizedResource;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;

/**
 * Allows to get and set entity localized resourse values.
 */
@Internal
public interface LocalizedResourceService {

    /**
     * The read methods return resources from a stream. readAndPersistEntityLocalizedResources
     * reads entity resources and also persists them.
     */
    public Collection<ProductLocalizedResource> readEntityLocalizedResources(InputStream is);

    public Collection<ProductLocalizedResource> readProductLocalizedResources(InputStream is);

    /**
     * Unlike LocalizedResourceProcessor.exportTo, the write methods take no resource collection,
     * so the service itself supplies the resources to write.
     */
    public void writeEntityLocalizedResources(EntityConfiguration rootConfiguration, ProductDescriptor product, OutputStream os);

    /**
     * Updates values of localized resources based on given productCd and version.
     * If no resources were found associated with given {@link EntityConfiguration} and {@link ProductDescriptor},
     * then new {@link ProductLocalizedResource} objects will be persisted, otherwise old objects values wil be changed
     */
    public void persistLocalizedResources(Collection<ProductLocalizedResource> resources);

    public void writeProductLocalizedResources(ProductDescriptor product, OutputStream os);

    public void readAndPersistEntityLocalizedResources(InputStream is);

}
