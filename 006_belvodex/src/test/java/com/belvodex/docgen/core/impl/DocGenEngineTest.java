/*
 * Spring integration tests that drive the document generation engine from the root context. Events
 * are published, and queued async tasks are run by calling processQueue once for each task stage
 * the flow has. The produced text documents are then read back from target/docgen by the event's
 * ticket and template id. The remaining tests call the XML builder serializer or the docgen
 * handler's compose directly, on packages or instructions built by hand.
 */
package com.belvodex.docgen.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvodex.docgen.api.event.AsyncDocgenEvent;
import com.belvodex.docgen.api.core.Field;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.event.DocgenEvent;
import com.belvodex.docgen.api.event.ManualDocgenEvent;
import com.belvodex.docgen.storage.packages.impl.DocumentPackageImpl;
import com.belvodex.ipb.docgen.core.services.DocGenCoreManagementService;
import com.belvodex.ipb.docgen.ui.dto.BaseDocumentContext;
import com.belvodex.ipb.base.async.tasks.services.AsyncTaskWorker;
import com.belvodex.ipb.services.docgen.integration.TemplateDocgenHandler;
import com.belvodex.ipb.services.docgen.xml.XmlBuilderSerializer;

import java.io.ByteArrayOutputStream;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class DocGenEngineTest {

    @Autowired
    private ApplicationEventPublisher publisher;

    @Autowired
    private AsyncTaskWorker asyncTaskWorker;

    @Autowired
    private DocGenCoreManagementService docGenCoreManagementService;

    @Autowired
    private DataSource dataSource;

    @Autowired
    private XmlBuilderSerializer xmlBuilderSerializer;

    @Autowired
    private TemplateDocgenHandler docgenHandler;

    /**
     * Reads target/docgen/<ticket>-<templateId>.txt as UTF-8; if the document was never written,
     * the read throws and the calling test fails.
     */
    private String document(String ticket, String templateId) throws Exception {
        return new String(Files.readAllBytes(new File("target/docgen", ticket + "-" + templateId + ".txt").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void anEventsPackageIsEvaluatedAndItsDocumentProducedFromTheDataSourceAndTheTemplate() throws Exception {
        DocgenEvent event = DocgenEvent.builder().setName("SampleEvent").setSubsystem(DocgenEvent.POLICY).setEntityRefNo("P-1").build();
        event.getProperties().put("policyNumber", "P-1");

        // Publishing only queues the work; the test relies on a single processQueue run evaluating
        // the package and writing the document.
        publisher.publishEvent(event);
        asyncTaskWorker.processQueue();

        String text = document(event.getDocgenTicket(), "SampleLetter");
        assertTrue(text, text.contains("Event: SampleEvent"));
        assertTrue(text, text.contains("Policy: P-1"));
        assertTrue(text, text.contains("Ticket: " + event.getDocgenTicket()));
        assertTrue(text, text.contains("Documents: SampleLetter"));
    }

    @Test
    public void anAsyncEventIsQueuedAndItsDocumentProducedByTheExtractionAndGenerationTasks() throws Exception {
        AsyncDocgenEvent event = new AsyncDocgenEvent("SampleEvent", AsyncDocgenEvent.POLICY, null);
        event.setUserLoginName("admin");
        event.setProperty("policyNumber", "VDR-A-2001");

        publisher.publishEvent(event);
        // Two runs, because the test name describes two stages: an extraction task and then a
        // generation task.
        asyncTaskWorker.processQueue();
        asyncTaskWorker.processQueue();

        String text = document(event.getDocgenTicket(), "SampleLetter");
        assertTrue(text, text.contains("Event: SampleEvent"));
        assertTrue(text, text.contains("Policy: VDR-A-2001"));
        assertTrue(text, text.contains("Ticket: " + event.getDocgenTicket()));
    }

    @Test
    public void aPackageAskingForTheXmlExportIsWrittenToTheExportLocation() throws Exception {
        DocgenEvent event = DocgenEvent.builder().setName("SampleEvent").setSubsystem(DocgenEvent.POLICY).build();
        event.setSerializer("xmlExport");

        // There is no processQueue call, so the test relies on publishing alone to write the
        // export.
        publisher.publishEvent(event);

        boolean exported = false;
        // The export's file name is not known here, so every .xml file under target/docgen is
        // scanned for this event's ticket.
        for (File file : new File("target/docgen").listFiles((dir, name) -> name.endsWith(".xml"))) {
            exported |= new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains(event.getDocgenTicket());
        }
        assertTrue(exported);
    }

    @Test
    public void aManualRequestOnATemplateWithADataSourceIsHandedToTheDataSourceTaskAndThenGenerated() throws Exception {
        // MERGE with KEY (TemplateId) inserts the template row or updates it, so a rerun against
        // the same database does not fail on a duplicate. The row is active, generated on demand,
        // and tied to a data source factory and name.
        new JdbcTemplate(dataSource).update("MERGE INTO EPB_DOCGEN_TEMPLATES (id, TemplateId, Engine, TemplateUri, IsActive, IsGeneratedOnDemand,"
                + " dataSourceFactory, dataSourceName) KEY (TemplateId) VALUES (-2, 'OnDemandLetter', 'FreeMarker',"
                + " 'classpath:META-INF/docgen/templates/SampleLetter.ftl', TRUE, TRUE, 'eventDocgenDataSourceFactory', 'OnDemandLetter')");
        BaseDocumentContext documentContext = new BaseDocumentContext();
        documentContext.getFields().put("policyNumber", new Field("policyNumber", "P-5"));
        documentContext.getFields().put("CancellationReason", new Field("CancellationReason", "lapse"));
        ManualDocgenEvent event = new ManualDocgenEvent("OnDemandLetter", ManualDocgenEvent.POLICY, null);
        // The template info is looked up after the merge, so the event carries the row just
        // written.
        event.setDocumentTemplateInfo(docGenCoreManagementService.findTemplate("OnDemandLetter"));
        event.setContextEntity(documentContext);

        publisher.publishEvent(event);
        // Two runs: per the test name, the data source task comes first and generation second.
        asyncTaskWorker.processQueue();
        asyncTaskWorker.processQueue();

        String text = document(event.getDocgenTicket(), "OnDemandLetter");
        assertTrue(text, text.contains("Policy: P-5"));
        assertTrue(text, text.contains("CancellationReason: lapse"));
        assertTrue(text, text.contains("Ticket: " + event.getDocgenTicket()));
    }

    @Test
    public void aPackageWhoseNameIsNoXmlNameIsSerializedUnderACleanedBundleName() throws Exception {
        DocumentPackageImpl definition = new DocumentPackageImpl();
        definition.setName("Home (2024)");
        // The package lists SampleLetter with a null value; the line after the context is built
        // marks all of the package's documents as evaluated.
        definition.setPackageDocuments(Collections.singletonMap("SampleLetter", null));
        PackageContext pack = new PackageContext(definition, new DocgenEventContextHelper().buildEventContext(
                DocgenEvent.builder().setName("SampleEvent").setSubsystem(DocgenEvent.POLICY).build()));
        pack.getEvaluatedDocuments().addAll(pack.getAllDocuments());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        xmlBuilderSerializer.serialize(pack, out);
        // The expected element is the package name prefixed with Bundle, with the characters that
        // are not valid in an XML name removed or replaced by one underscore.
        assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains("<BundleHome_2024>"));
    }

    @Test
    public void aPrintFieldStoredAsAFieldIsSerializedByItsValue() throws Exception {
        DocumentPackageImpl definition = new DocumentPackageImpl();
        definition.setName("Home");
        PackageContext pack = new PackageContext(definition, new DocgenEventContextHelper().buildEventContext(
                DocgenEvent.builder().setName("SampleEvent").setSubsystem(DocgenEvent.POLICY).build()));
        // The PRINT_ property holds a Field object rather than a plain string; the assertion
        // expects its value inside a value element.
        pack.getProperties().put("PRINT_To", new Field("PRINT_To", "Ann"));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        xmlBuilderSerializer.serialize(pack, out);
        assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains("<value>Ann</value>"));
    }

    @Test
    public void twoDocumentsOfOneTemplateInAnInstructionAreBothComposed() throws Exception {
        // Both documents use the same template and differ only in policy number, so a size of two
        // shows compose gives each one its own map key.
        String document = "<Document><TemplateID>SampleLetter</TemplateID><Burn><policyNumber>%s</policyNumber></Burn></Document>";
        String instruction = "<Delivery><Documents>" + String.format(document, "P-1") + String.format(document, "P-2") + "</Documents></Delivery>";

        // The data source is null here; the field values come from the instruction's Burn
        // elements.
        Map<String, String> documents = docgenHandler.compose(instruction.getBytes(StandardCharsets.UTF_8), null);
        assertEquals(2, documents.size());
        // Only the first document's policy is checked in the combined text.
        assertTrue(documents.toString(), documents.values().toString().contains("Policy: P-1"));
    }

}
