package com.belvodex.ipb.services.docgen.preview;

import static org.junit.Assert.assertEquals;

import com.belvodex.docgen.api.core.Field;
import com.belvodex.docgen.api.event.ManualDocgenEvent;
import com.belvodex.ipb.docgen.core.services.DocGenCoreManagementService;
import com.belvodex.ipb.docgen.ui.dto.BaseDocumentContext;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class DocgenPreviewSerializerTest {

    @Autowired
    private ApplicationEventPublisher publisher;

    @Autowired
    private DocGenCoreManagementService docGenCoreManagementService;

    @Autowired
    private DocgenPreviewFileRepository docgenPreviewFileRepository;

    @Test
    public void aManualRequestForAPreviewGetsItsPdf() throws Exception {
        BaseDocumentContext documentContext = new BaseDocumentContext();
        documentContext.getFields().put("policyNumber", new Field("policyNumber", "P-2"));
        ManualDocgenEvent event = new ManualDocgenEvent("SampleLetter", ManualDocgenEvent.POLICY, null);
        event.setDocumentTemplateInfo(docGenCoreManagementService.findTemplate("SampleLetter"));
        event.setContextEntity(documentContext);
        event.setSerializer(ManualDocgenEvent.PREVIEW_SERIALIZER);
        event.setPreviewId("preview-1");

        publisher.publishEvent(event);

        File pdf = docgenPreviewFileRepository.getDocgenPreviewFile("preview-1");
        assertEquals("%PDF", new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").substring(0, 4));
    }

}
