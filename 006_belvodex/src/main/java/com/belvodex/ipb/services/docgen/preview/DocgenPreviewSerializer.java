/*
 * Renders a package's composed documents as a plain-text PDF preview. serializePackage first asks
 * SerializerUtil whether this serializer should run, using the onlyWhenRequested mode, the
 * serializer the package names and this bean's name. If it should, the package serializer writes
 * the package into an in-memory instruction. The docgen handler composes that instruction with the
 * package's data source XML into a map of document texts. writePdf draws those texts into a temp
 * PDF, which is handed to the preview repository under the package's preview id.
 */
package com.belvodex.ipb.services.docgen.preview;

import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.serialization.PackageSerializer;
import com.belvodex.docgen.api.serialization.Serializer;
import com.belvodex.docgen.api.serialization.SerializerUtil;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.services.docgen.integration.TemplateDocgenHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.edit.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.beans.factory.annotation.Required;

/**
 * The "preview" serializer: runs only for a package that asks for it, composes the package's
 * documents like the document generation task does and renders them as one PDF, which it hands to
 * the preview repository under the package's preview id.
 */
@CanExtend
public class DocgenPreviewSerializer implements Serializer, BeanNameAware {

    private static final Logger LOG = LoggerFactory.getLogger(DocgenPreviewSerializer.class);

    /**
     * Page capacity for writePdf: lines start at y 740 and step down 14 points, so the 50th line's
     * baseline sits at 740 - 49 * 14 = 54.
     */
    private static final int LINES_PER_PAGE = 50;

    /**
     * Matched against the serializer the package requests; set by Spring through setBeanName or by
     * setName, whichever runs last.
     */
    private String name;

    private PackageSerializer packageSerializer;

    private TemplateDocgenHandler docgenHandler;

    private DocgenPreviewFileRepository docgenPreviewFileRepository;

    @Override
    public void serializePackage(PackageContext pack) throws DocGenException {
        // Returns without producing anything when SerializerUtil decides this serializer is not
        // the one to run for this package.
        if (!SerializerUtil.serializerShouldRun(SerializerUtil.onlyWhenRequested(), pack.getSerializer(), getName())) {
            return;
        }
        try {
            // The instruction is built in memory and passed to compose as bytes, together with the
            // package's data source XML.
            ByteArrayOutputStream instruction = new ByteArrayOutputStream();
            packageSerializer.serialize(pack, instruction);
            Map<String, String> documents = docgenHandler.compose(instruction.toByteArray(), pack.getDataSourceXml());
            // The file must outlive this method, because the repository receives only the File;
            // deleteOnExit removes it when the JVM stops.
            File pdf = File.createTempFile("docgen-preview-", ".pdf");
            pdf.deleteOnExit();
            writePdf(documents, pdf);
            docgenPreviewFileRepository.addDocgenPreviewFile(pack.getPreviewId(), pdf);
            LOG.info("[{}] preview {} written to {}", name, pack.getPreviewId(), pdf);
        } catch (Exception e) {
            // Any failure, from serializing, composing or writing, becomes a DocGenException that
            // carries the package and names the preview id.
            throw new DocGenException("Error, failed to produce preview " + pack.getPreviewId() + ": " + e, e, pack, null);
        }
    }

    /**
     * One page per 50 lines, each document starting on a new page.
     */
    protected void writePdf(Map<String, String> documents, File file) throws Exception {
        // The document is closed in the finally block even when drawing or saving throws.
        PDDocument pdf = new PDDocument();
        try {
            for (String text : documents.values()) {
                // Tabs become four spaces and text splits on LF or CRLF; split drops trailing
                // empty lines, and an empty text still yields one empty line and so one blank
                // page.
                String[] lines = text.replace("\t", "    ").split("\r?\n");
                // One pass per page: with 120 lines the passes start at 0, 50 and 100, and the
                // last page holds 20 lines.
                for (int first = 0; first < lines.length; first += LINES_PER_PAGE) {
                    PDPage page = new PDPage();
                    pdf.addPage(page);
                    PDPageContentStream content = new PDPageContentStream(pdf, page);
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 11);
                    // Text begins 50 points from the left edge and 740 points up; each drawn line
                    // then moves the cursor 14 points down.
                    content.moveTextPositionByAmount(50, 740);
                    for (int i = first; i < Math.min(lines.length, first + LINES_PER_PAGE); i++) {
                        content.drawString(lines[i]);
                        content.moveTextPositionByAmount(0, -14);
                    }
                    content.endText();
                    // Each page's stream is closed before the next page is created.
                    content.close();
                }
            }
            pdf.save(file);
        } finally {
            pdf.close();
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setBeanName(String name) {
        this.name = name;
    }

    @Required
    public void setPackageSerializer(PackageSerializer packageSerializer) {
        this.packageSerializer = packageSerializer;
    }

    @Required
    public void setDocgenHandler(TemplateDocgenHandler docgenHandler) {
        this.docgenHandler = docgenHandler;
    }

    @Required
    public void setDocgenPreviewFileRepository(DocgenPreviewFileRepository docgenPreviewFileRepository) {
        this.docgenPreviewFileRepository = docgenPreviewFileRepository;
    }

}
