/*
 * Helpers for product archives that move JAXB objects in and out of zip entries, with an optional
 * XSL transformation on the way. When a stylesheet is given, data is buffered in memory,
 * transformed, then marshalled or unmarshalled. Other helpers copy streams into memory and build
 * entry keys from entity configurations.
 */
package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.Node;

@Internal
public class ProductMetadataXmlUtils {

    private static final String UNDERSCORE = "_";
    
    /**
     * Reads only up to the end of the zip's current entry, because ZipInputStream reports end of
     * stream there, and returns the bytes as an in-memory stream.
     */
    public static ByteArrayInputStream getCurrentZipEntry(ZipInputStream zin) throws IOException {
        ByteArrayOutputStream bufOutputStream = new ByteArrayOutputStream();
        IOUtils.copy(zin, bufOutputStream);
        return new ByteArrayInputStream(bufOutputStream.toByteArray());
    }

    /**
     * Leaves the new entry open; the caller's next putNextEntry or closeEntry on output ends it.
     * With a stylesheet, the object is marshalled to a buffer first, and the transformed XML is
     * what lands in the entry.
     */
    public static void addObjectToArchive(Object obj, TransformerFactory trFactory, Marshaller marshaller, ZipOutputStream output, String fileName, InputStream stylesheetAsStream) throws IOException, JAXBException, TransformerException {
        /** Write the zip file */
        ZipEntry ze= new ZipEntry(fileName);
        output.putNextEntry(ze); 
        if (stylesheetAsStream != null) {
            ByteArrayOutputStream tempOutput = new ByteArrayOutputStream();
            marshaller.marshal(obj, tempOutput);
            ByteArrayInputStream tempInput = new ByteArrayInputStream(tempOutput.toByteArray());
            applyXslTransformation(trFactory, stylesheetAsStream, tempInput, output);
        }
        else {
            marshaller.marshal(obj, output);
        }
    }

    public static void applyXslTransformation(TransformerFactory trFactory,
            InputStream stylesheetAsStream, InputStream inputStream,
            OutputStream outputStream) throws TransformerException {
        Transformer transformer = trFactory.newTransformer(
                            new StreamSource(stylesheetAsStream));
        transformer.transform(new StreamSource(inputStream),new StreamResult(outputStream));
    }

    /**
     * The DOMResult starts with no node, so the transformer creates one and that node is returned.
     */
    public static Node applyXslTransformation (TransformerFactory trFactory, Node source, InputStream styleSheet) throws TransformerConfigurationException, TransformerException {
        DOMResult result = new DOMResult();
        Transformer transformer = trFactory.newTransformer(
                new StreamSource(styleSheet));
        transformer.transform(new DOMSource(source), result);
        return result.getNode();
    }
    
    /**
     * The whole input is read into memory before unmarshalling. With a stylesheet, the input is
     * transformed into a second buffer, and the unmarshaller reads the transformed XML.
     */
    public static Object getObjectFromArchive(TransformerFactory trFactory, Unmarshaller unmshr , InputStream input, InputStream stylesheetAsStream) throws JAXBException, IOException, TransformerException {
        ByteArrayOutputStream tempOutput = new ByteArrayOutputStream();
        IOUtils.copy(input, tempOutput);
        ByteArrayInputStream tempInput = new ByteArrayInputStream(tempOutput.toByteArray());
        if (stylesheetAsStream == null) {
            return unmshr.unmarshal(tempInput);
        }
        tempOutput = new ByteArrayOutputStream();
        applyXslTransformation(trFactory, stylesheetAsStream, tempInput, tempOutput);
        tempInput = new ByteArrayInputStream(tempOutput.toByteArray());
        return unmshr.unmarshal(tempInput);
    }
    
    /**
     * Joins the root entity type name, entity code and version with underscores, for example
     * POLICY, X and 1 give POLICY_X_1.
     */
    public static String formatEntryKey(EntityConfiguration ec) {
        return new StringBuilder(ec.getRootEntityType().name())
            .append(UNDERSCORE).append(ec.getEntityCd())
            .append(UNDERSCORE).append(ec.getEntityVersion()).toString();
    }
    
    /**
     * Reads the stream fully into memory and returns a copy that can be read again.
     */
    public static InputStream makeStreamCopy(InputStream stream) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        IOUtils.copyLarge(stream, os);
        return new ByteArrayInputStream(os.toByteArray());
    }

}
