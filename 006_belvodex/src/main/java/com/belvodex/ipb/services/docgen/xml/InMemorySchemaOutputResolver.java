/*
 * Keeps schemas in memory in an insertion-ordered map from file name to buffer. JAXB schema
 * generation calls createOutput once per schema and writes into the returned buffer. addSchema
 * puts extra entries into the same map. toZip then writes every entry, in insertion order, as a
 * zip entry of the same name, so it belongs after generation and any additions.
 */
package com.belvodex.ipb.services.docgen.xml;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.bind.SchemaOutputResolver;
import javax.xml.transform.Result;
import javax.xml.transform.stream.StreamResult;

/**
 * Collects the schemas JAXB generates (and any added ones) in memory and packs them into a zip,
 * one entry per schema file.
 */
@CanExtend
public class InMemorySchemaOutputResolver extends SchemaOutputResolver {

    /**
     * Putting a name that is already present replaces its buffer but keeps its original position
     * in the zip.
     */
    private final Map<String, ByteArrayOutputStream> schemas = new LinkedHashMap<String, ByteArrayOutputStream>();

    /**
     * The first schema is "schema1.xsd", the next "schema2.xsd", and so on.
     */
    @Override
    public Result createOutput(String namespaceUri, String suggestedFileName) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Names depend only on the map size: with one entry already stored the next is
        // schema2.xsd. Entries added through addSchema count toward that size too.
        String name = "schema" + (schemas.size() + 1) + ".xsd";
        schemas.put(name, out);
        StreamResult result = new StreamResult(out);
        // The system id is the name under which the generator refers to this schema from the other
        // schemas.
        result.setSystemId(name);
        return result;
    }

    public void addSchema(String fileName, ByteArrayOutputStream schema) {
        schemas.put(fileName, schema);
    }

    public byte[] toZip() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, ByteArrayOutputStream> schema : schemas.entrySet()) {
                zip.putNextEntry(new ZipEntry(schema.getKey()));
                schema.getValue().writeTo(zip);
                zip.closeEntry();
            }
        } catch (IOException e) {
            // Wrapped as unchecked so that toZip declares no exception.
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

}
