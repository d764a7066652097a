package com.belvodex.ipb.services.docgen.integration;

import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.error.DocGenFailedException;
import com.belvodex.docgen.api.serialization.PackageSerializer;
import com.belvodex.docgen.api.serialization.Serializer;
import com.belvodex.docgen.api.serialization.SerializerUtil;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.StreamUtil;
import com.belvodex.ipb.services.docgen.xml.TempFileTransporter;

import java.io.ByteArrayOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.Assert;

/**
 * an implementation of the Serializer interface that serializes a PackageContext
 * with the configured PackageSerializer and writes the result, and the data source
 * XML if present, to files in the export document location.
 */
@Internal
public class DocGenXMLSerializer implements Serializer, BeanNameAware {

    /**
     * Does nothing unless setActive(true) has been called, since active defaults to false. Any
     * exception raised in serializePackage reaches the caller as DocGenFailedException.
     */
    private static final Logger LOG = LoggerFactory.getLogger(DocGenXMLSerializer.class);

    /** internal */
    protected String name;

    public final static String GEN_DESCRIPTOR_PREFIX = "gen";

    public final static String GEN_DESCRIPTOR_EXTENSION = "xml";

    /**
     * the location of the file(s) this serializer will generate the document datastructures.
     * if this value is null, DEFAULT_EXPORT_DOCUMENT_LOCATION is used.
     */
    private String exportDocumentLocation;

    /**
     * the location where this serializer will generate files.
     */
    public static final String DEFAULT_EXPORT_DOCUMENT_LOCATION = System.getProperty("java.io.tmpdir");

    private boolean active;

    private PackageSerializer packageSerializer;

    /**
     * @return value set to property exportDocumentLocation or $tmpDir if
     *         none is defined.
     */
    public String getExportDocumentLocation() {
        // Unset means the JVM temp directory, so files are written there by default.
        if (exportDocumentLocation == null) {
            return DEFAULT_EXPORT_DOCUMENT_LOCATION;
        }
        return exportDocumentLocation;
    }

    public void setExportDocumentLocation(String exportDocumentLocation) {
        this.exportDocumentLocation = exportDocumentLocation;
    }


    public PackageSerializer getPackageSerializer() {
        return packageSerializer;
    }

    /**
     * The null check in serializePackage still runs, because this annotation only takes effect
     * when the bean is configured through Spring.
     */
    @Required
    public void setPackageSerializer(PackageSerializer packageSerializer) {
        this.packageSerializer = packageSerializer;
    }


    /**
     * serialize the packageContext.
     */
    public void serializePackage(PackageContext pack) throws DocGenException {
        ByteArrayOutputStream buff = null;
        try {
            // Spring Assert throws IllegalArgumentException here. The outer catch turns it into
            // DocGenFailedException carrying the same, possibly null, pack.
            Assert.notNull(pack, "packageContext may not be null");
            Assert.notNull(pack.getProperties(), "packageContext.properties may not be null");
            // Checked before serializerShouldRun, so an inactive serializer never consults the
            // package's requested serializer.
            if (!active) {
                LOG.trace("[{}] . serializer active: {}", getName(), active);
                return;
            }
            // Returns quietly when the package asks for a different serializer. The empty buffer
            // is still closed in finally.
            if (!SerializerUtil.serializerShouldRun(SerializerUtil.onlyWhenRequested(), pack.getSerializer(), getName())) {
                return;
            }

            // The outer catch wraps this as well, so callers see DocGenFailedException rather than
            // IllegalArgumentException.
            if (packageSerializer == null) {
                throw new IllegalArgumentException("Error, packageSerializer field is not set up for Serializer["
                + this.getClass() + "]. Please check your environment and verify if this Serializer bean["
                + getName() + "] is correctly set up, and make sure to provide a valid packageSerializer reference.");
            }

            buff = new ByteArrayOutputStream();
            try {
                packageSerializer.serialize(pack, buff);
            } catch (Exception ex) {
                LOG.error("Error serializing the document generation request: {}", ex, ex);
                throw new DocGenFailedException("Error serializing the document generation request: " + ex, ex, pack, null);
            }

            LOG.debug("[{}] serializePackage: export document to: {}", getName(), getExportDocumentLocation());
            // The whole serialized package is held in memory before it is written.
            byte[] pkg = buff.toByteArray();
            TempFileTransporter tempFileTransport = new TempFileTransporter();
            String filename = tempFileTransport.transport(pkg, getExportDocumentLocation());
            LOG.trace("serializePackage: wrote file: {}", filename);

            // write the data source XML to its own file in the same location.
            if (pack.getDataSourceXml() != null) {
                tempFileTransport = new TempFileTransporter();
                String ds_filename = tempFileTransport.transport(pack.getDataSourceXml(), getExportDocumentLocation());
                LOG.trace("serializePackage: wrote data source XML to file: {}", ds_filename);
            }
        } catch (Exception ex) {
            LOG.error("Error transporting document generation XML.", ex);
            throw new DocGenFailedException("Error transporting document generation XML.", ex, pack, null);
        } finally {
            StreamUtil.safeClose(buff);
        }
    }

    /**
     * Return the value that was set to "name" property. If name was not defined
     * and this bean was created in a spring xml, this should return the bean id(name).
     * If no name property was defined and this class was instantiated directly (using new),
     * this should return the class name.
     */
    public String getName() {
        // Falls back to the class name, so unnamed instances of the same class share one name in
        // serializerShouldRun checks.
        if (name == null) {
            return this.getClass().getName();
        }
        return name;
    }

    /**
     * set the name for this serializer. setting the name is optional, but if set, it should uniquely identify the serializer.
     */
    public void setName(String name) {
        this.name = name;
    }


    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * set this serializer's name if it does not have one already.
     */
    public void setBeanName(String name) {
        // An explicitly set "name" property wins over the Spring bean id, because this fills the
        // name only while it is still null.
        if (this.name == null) {
            this.name = name;
        }
    }

}
