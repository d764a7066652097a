package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ProductLocalizedResource;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;

/**
 * Responsible for processing localized resources.
 * Localized resources include entity key-value pairs. An example of such resource is property label 'applicant.age.label'.
 * Localized resources have configurable locales.
 * <ul>
 * <li>importing of localized resources from input stream</li>
 * <li>exporting of localized resources to output stream</li>
 * </ul>
 * <p/>
 * Localized resources are stored in xml files and has the following structure:
 * <pre>
 * <resourceBundles productCd="samb" version="1">
 *      <productProperties>
 *          <property key="productCd">samb</property>
 *          <property key="abc">abc</property>
 *      </productProperties>
 *      <entityProperties>
 *          <entityProperty key="productCd" entityClass="Application" componentRefName="application" modifiedDate="2013-06-21T15:11:56+07:00"/>
 *              <property key="key">value</property>
 *              <property key="abc">abc</property>
 *          <entityProperty/>
 *      </entityProperties>
 * </resourceBundles>
 * </pre>
 *
 * The following problems are discussed:
 * <ul>
 * <li>comma ',' is used as list separator. So if item contains comma it must be substituted by space. In web UI this is done by callback javascript validation</li>
 * <li>entity key can contain dot '.' symbols which is used as path delimiter in xml. To avoid this before processing comma is substituted by innner symbol stub and then substituted back</li>
 * </ul>
 */
@Internal
public interface LocalizedResourceProcessor {

    /**
     * Processes {@link ProductLocalizedResource} for current product definition which is taken from inputStream content.
     *
     * @param inputStream - product as xml containing input data.
     * @return Collection of {@link ProductLocalizedResource} corresponding to inputStream data.
     */
    public Collection<ProductLocalizedResource> importFrom(InputStream inputStream);

    /**
     * importProductScopeResources reads a stream into ProductLocalizedResource items, as
     * importFrom does.
     */
    public Collection<ProductLocalizedResource> importProductScopeResources(InputStream inputStream);

    /**
     * Exports exactly the bundle passed in. Entity-level export also needs the root configuration.
     */
    public void exportTo(EntityConfiguration rootConfiguration, ProductDescriptor product, Collection<ProductLocalizedResource> bundle, OutputStream os);

    /**
     * Takes no EntityConfiguration, unlike exportTo, because product-scope resources are written
     * for the product alone.
     */
    public void exportProductScopeResources(ProductDescriptor product, Collection<ProductLocalizedResource> bundle, OutputStream os);
}
