/*
 * Calls the data source schema and image REST service beans directly from the Spring context and
 * checks their status codes and payloads.
 */
package com.belvodex.eis.docgen.rest.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.zip.ZipInputStream;

import javax.ws.rs.core.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class DocgenDataSourceRestServicesTest {

    @Autowired
    private DocgenDataSourceSchemasRestServiceImpl schemas;

    @Autowired
    private DocgenDataSourceImageRestServiceImpl images;

    @Test
    public void theSchemasAndImageEndpointsAnswer() throws Exception {
        Response all = schemas.allSchemas();
        assertEquals(200, all.getStatus());
        // The all-schemas entity is zip bytes whose first entry is a zip named after the factory
        // bean.
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream((byte[]) all.getEntity()));
        assertEquals("eventDocgenDataSourceFactory.zip", zip.getNextEntry().getName());
        // An unknown factory yields a 404 response rather than an exception.
        assertEquals(404, schemas.schema("noSuchFactory").getStatus());

        // Asks for an image by factory, template and entity ref; the XML returned must carry the
        // entity ref passed as the third argument.
        Response image = images.image("eventDocgenDataSourceFactory", "SampleLetter", "P-3");
        assertEquals(200, image.getStatus());
        String xml = new String((byte[]) image.getEntity(), "UTF-8");
        assertTrue(xml, xml.contains("<entityRefNo>P-3</entityRefNo>"));
    }

}
