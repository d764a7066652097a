/*
 * Turns a docgen instruction into text documents. execute() parses the instruction XML from the
 * execution context, and compose() renders one FreeMarker template per Document element. The
 * results are written as files under outputLocation, and the package's history record is then
 * marked generated and finished. setExecutionContext and the service setters must run before
 * execute(); compose(byte[], byte[]) needs only the management service and the resource loader.
 * Each template is looked up by id, loaded through the ResourceLoader and processed against a
 * fresh model, so documents share only the wrapped data source node.
 */
package com.belvodex.ipb.services.docgen.integration;

import com.belvodex.docgen.history.services.DocgenHistoryService;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;
import com.belvodex.ipb.docgen.core.services.DocGenCoreManagementService;
import com.belvodex.ipb.services.docgen.util.XmlDomHelper;

import freemarker.ext.dom.NodeModel;
import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.ResourceLoaderAware;
import org.springframework.core.io.ResourceLoader;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Produces the documents of a docgen instruction: each Document of the instruction names its
 * template (TemplateID), whose TemplateUri points to a FreeMarker template. The template is
 * merged with the document's Burn fields ("fields"), the instruction's Document element ("doc")
 * and the package's data source XML ("data"). execute() writes each document to the output
 * location as "ticket-templateId.txt" and marks the package history record generated and finished.
 */
@CanExtend
public class TemplateDocgenHandler implements DocgenHandler, ResourceLoaderAware {

    private static final Logger LOG = LoggerFactory.getLogger(TemplateDocgenHandler.class);

    private ExecutionContext executionContext;

    private DocGenCoreManagementService docGenCoreManagementService;

    private DocgenHistoryService docgenHistoryService;

    private ResourceLoader resourceLoader;

    /**
     * The default directory is docgen under the JVM temp directory, for example /tmp/docgen on a
     * typical Linux JVM. setOutputLocation replaces it.
     */
    private String outputLocation = System.getProperty("java.io.tmpdir") + File.separator + "docgen";

    /**
     * One parser helper is shared by every parse call of this handler instance.
     */
    private final XmlDomHelper xmlDomHelper = new XmlDomHelper();

    @Override
    public void setExecutionContext(ExecutionContext executionContext) {
        this.executionContext = executionContext;
    }

    @Override
    public void execute() throws Exception {
        Document instruction = parse(executionContext.getInstruction());
        Map<String, String> documents = compose(instruction, executionContext.getDataSource());
        File dir = new File(outputLocation);
        // Creates any missing parent directories. Its result is not checked, so a directory that
        // cannot be made shows up as an exception from Files.write below.
        dir.mkdirs();
        for (Map.Entry<String, String> document : documents.entrySet()) {
            // Each name is ticket-key.txt: for example, ticket T7 with keys inv and inv-2 gives
            // T7-inv.txt and T7-inv-2.txt. Files.write replaces an existing file of the same name.
            File file = new File(dir, executionContext.getDocgenTicket() + "-" + document.getKey() + ".txt");
            Files.write(file.toPath(), document.getValue().getBytes(StandardCharsets.UTF_8));
            LOG.info("[{}] document {} written to {}", executionContext.getAsyncTaskId(), document.getKey(), file);
        }
        // History is marked only after every document is written, so an exception above leaves the
        // record unmarked. An instruction without a numeric history record skips marking.
        Long historyRecordId = historyRecordId(instruction);
        if (historyRecordId != null) {
            // Generated is marked before finished.
            docgenHistoryService.markGenerated(historyRecordId);
            docgenHistoryService.markFinished(historyRecordId);
        }
    }

    /**
     * @return the text of each document of the instruction, by template id (a repeated template id gets a numbered suffix)
     */
    public Map<String, String> compose(byte[] instruction, byte[] dataSource) throws Exception {
        return compose(parse(instruction), dataSource);
    }

    protected Map<String, String> compose(Document instruction, byte[] dataSource) throws Exception {
        Map<String, String> result = new LinkedHashMap<String, String>();
        // The data source is parsed once and its wrapper is shared by every document's model.
        // Without a data source, data is null in each model.
        NodeModel data = dataSource == null ? null : NodeModel.wrap(parse(dataSource));
        // getElementsByTagName searches the whole tree in document order, so Document elements at
        // any depth are rendered.
        NodeList documents = instruction.getElementsByTagName("Document");
        for (int i = 0; i < documents.getLength(); i++) {
            Element document = (Element) documents.item(i);
            // Takes the first TemplateID anywhere under this Document. If there is none, a null id
            // is passed to the template lookup.
            String templateId = text(document, "TemplateID");
            Map<String, Object> model = new HashMap<String, Object>();
            model.put("fields", burnFields(document));
            model.put("doc", NodeModel.wrap(document));
            model.put("data", data);
            StringWriter out = new StringWriter();
            // The template is looked up, loaded and parsed again for each Document, even when the
            // id repeats.
            loadTemplate(templateId).process(model, out);
            String key = templateId;
            // Numbering starts at 2, so three Documents with template A give keys A, A-2 and A-3.
            // The LinkedHashMap keeps instruction order.
            for (int n = 2; result.containsKey(key); n++) {
                key = templateId + "-" + n;
            }
            result.put(key, out.toString());
        }
        return result;
    }

    protected Template loadTemplate(String templateId) throws Exception {
        DocumentTemplateInfo template = docGenCoreManagementService.findTemplate(templateId);
        // An unknown id or a template without a URI stops the whole composition with
        // IllegalStateException, and no documents are returned.
        if (template == null || StringUtils.isEmpty(template.getTemplateUri())) {
            throw new IllegalStateException("Error, template[" + templateId + "] is not configured or has no TemplateUri");
        }
        // A new Configuration is made for each template, fixed at the 2.3.31 feature level, so no
        // template cache is shared between calls.
        Configuration configuration = new Configuration(Configuration.VERSION_2_3_31);
        // The URI is resolved by the ResourceLoader and read as UTF-8. The reader is closed once
        // the Template constructor has parsed it.
        try (Reader reader = new InputStreamReader(resourceLoader.getResource(template.getTemplateUri()).getInputStream(), StandardCharsets.UTF_8)) {
            return new Template(templateId, reader, configuration);
        }
    }

    private Map<String, String> burnFields(Element document) {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        NodeList burns = document.getElementsByTagName("Burn");
        // Only the first Burn element counts, and only its direct child elements become fields,
        // each mapping name to text. For example, <Burn><amount>10</amount></Burn> gives
        // amount=10. Other node types are skipped, and a repeated name keeps the last value.
        if (burns.getLength() > 0) {
            for (Node field = burns.item(0).getFirstChild(); field != null; field = field.getNextSibling()) {
                if (field.getNodeType() == Node.ELEMENT_NODE) {
                    fields.put(field.getNodeName(), field.getTextContent());
                }
            }
        }
        return fields;
    }

    private Long historyRecordId(Document instruction) {
        // Only direct children of the root element are searched. The first history element decides
        // the result even when its record is not numeric.
        for (Node node = instruction.getDocumentElement().getFirstChild(); node != null; node = node.getNextSibling()) {
            if ("history".equals(node.getNodeName())) {
                String record = ((Element) node).getAttribute("record");
                // StringUtils.isNumeric accepts digits only, so an empty, signed or spaced record
                // yields null. A digit string beyond long range makes Long.valueOf throw
                // NumberFormatException.
                return StringUtils.isNumeric(record) ? Long.valueOf(record) : null;
            }
        }
        return null;
    }

    private static String text(Element parent, String tagName) {
        NodeList nodes = parent.getElementsByTagName(tagName);
        // Null when the tag is absent. getTextContent joins the text of all descendants of the
        // first match.
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
    }

    private Document parse(byte[] xml) throws Exception {
        return xmlDomHelper.parseDocument(new ByteArrayInputStream(xml));
    }

    @Required
    public void setDocGenCoreManagementService(DocGenCoreManagementService docGenCoreManagementService) {
        this.docGenCoreManagementService = docGenCoreManagementService;
    }

    @Required
    public void setDocgenHistoryService(DocgenHistoryService docgenHistoryService) {
        this.docgenHistoryService = docgenHistoryService;
    }

    @Override
    public void setResourceLoader(ResourceLoader resourceLoader) {
        this.resourceLoader = resourceLoader;
    }

    public void setOutputLocation(String outputLocation) {
        this.outputLocation = outputLocation;
    }

}
