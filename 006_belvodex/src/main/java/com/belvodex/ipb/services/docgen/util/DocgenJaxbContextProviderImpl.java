/*
 * Builds a JAXB context for a docgen data source and configures it through EclipseLink MOXy
 * properties. createJaxbContext checks the source. Then createJaxbContextInt takes the base
 * properties from jaxbContextProperties and has addBindings attach binding metadata. It hands the
 * classes returned by the source's introspect call to JAXBContext.newInstance. Metadata comes from
 * the static resources given to setBindings and, on each call, from a DOM document generated when
 * the source carries on-demand fields; if generating that document fails, the context is built
 * without it.
 */
package com.belvodex.ipb.services.docgen.util;

import com.belvodex.docgen.api.storage.DocgenDataSource;
import com.belvodex.docgen.api.storage.ondemand.DocgenOnDemandFields;
import com.belvodex.docgen.api.storage.ondemand.WithOnDemandFields;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.services.docgen.xml.MoxyBindingDocumentBuilder;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.eclipse.persistence.jaxb.BeanValidationMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.core.io.Resource;
import org.springframework.util.Assert;
import org.w3c.dom.Node;

@CanInvoke
@CanExtend
public class DocgenJaxbContextProviderImpl implements DocgenJaxbContextProvider {

    private static final Logger log = LoggerFactory.getLogger(DocgenJaxbContextProviderImpl.class);

    /**
     * May stay null, in which case only on-demand bindings reach the context.
     */
    protected List<Resource> bindings;

    protected final Map<String, JAXBContext> jaxbContextCache = Maps.newConcurrentMap();

    @Override
    public JAXBContext createJaxbContext(DocgenDataSource docgenSource) throws JAXBException, IOException {
        Assert.notNull(docgenSource, "DocgenDataSource argument may not be null");
        return createJaxbContextInt(docgenSource);
    }

    protected JAXBContext createJaxbContextInt(DocgenDataSource docgenSource) throws JAXBException, IOException {
        Assert.notNull(docgenSource, "DocgenDataSource argument may not be null");

        // A fresh map per call keeps one source's on-demand bindings out of another source's
        // context.
        final Map<String, Object> properties = jaxbContextProperties();
        addBindings(properties, docgenSource);

        return JAXBContext.newInstance(docgenSource.introspect(), properties);
    }

    protected Map<String, Object> jaxbContextProperties() {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("eclipselink.beanvalidation.mode", BeanValidationMode.NONE);
        return properties;
    }

    @Deprecated
    protected void addBindings(Map<String, Object> properties) throws IOException {
        throw new UnsupportedOperationException("renamed to {@link #addBindings(Map, DocgenDataSource)}");
    }

    /**
     * Static resource URLs go first and the on-demand document last; the list is set under the
     * metadata-source key even when it is empty.
     */
    protected void addBindings(Map<String, Object> properties, DocgenDataSource docgenSource)
            throws IOException {
        List<Object> bindingSources = new ArrayList<>();

        List<URL> bindingUrls = retrieveBindings();
        if (bindingUrls != null) {
            bindingSources.addAll(bindingUrls);
        }

        Node onDemandBinding = retrieveOnDemandBindings(docgenSource);
        if (onDemandBinding != null) {
            bindingSources.add(onDemandBinding);
        }

        properties.put("eclipselink.oxm.metadata-source", bindingSources);
    }


    /**
     * Any exception is caught and logged rather than thrown, so context creation still proceeds
     * with the static bindings alone.
     */
    protected Node retrieveOnDemandBindings(DocgenDataSource ds) {
        try {
            if( !(ds instanceof WithOnDemandFields)) {
                return null;
            }

            WithOnDemandFields docgenSource = (WithOnDemandFields) ds;
            DocgenOnDemandFields onDemandFields = docgenSource.getOnDemandFields();
            if(onDemandFields == null) {
                return null;
            }

            MoxyBindingDocumentBuilder generator = new MoxyBindingDocumentBuilder();
            return generator.generateBindingDocument(onDemandFields.fieldMetadata());
        } catch (Exception e) {
            log.error("Error, failed to create dynamic bindings for DataSource {}", ds, e);
            return null;
        }
    }

    /**
     * getURL can throw IOException for a resource that has no URL form; it propagates out through
     * addBindings to the caller.
     */
    protected List<URL> retrieveBindings() throws IOException {
        if (bindings == null) {
            return null;
        }

        List<URL> bindingUrls = Lists.newArrayList();
        for (Resource binding : bindings) {
            bindingUrls.add(binding.getURL());
        }

        return bindingUrls;
    }

    @Required
    @Override
    public void setBindings(List<Resource> bindings) {
        this.bindings = bindings;
    }
}
