package com.belvodex.docgen.core.impl;

import static org.junit.Assert.assertTrue;

import com.belvodex.docgen.api.event.DocgenEvent;
import com.belvodex.ipb.base.async.tasks.services.AsyncTaskWorker;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class DocGenEngineTest {

    @Autowired
    private ApplicationEventPublisher publisher;

    @Autowired
    private AsyncTaskWorker asyncTaskWorker;

    @Test
    public void anEventsPackageIsEvaluatedAndItsDocumentProducedFromTheDataSourceAndTheTemplate() throws Exception {
        DocgenEvent event = DocgenEvent.builder().setName("SampleEvent").setSubsystem(DocgenEvent.POLICY).setEntityRefNo("P-1").build();
        event.getProperties().put("policyNumber", "P-1");

        publisher.publishEvent(event);
        asyncTaskWorker.processQueue();

        File document = new File("target/docgen", event.getDocgenTicket() + "-SampleLetter.txt");
        String text = new String(Files.readAllBytes(document.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("Event: SampleEvent"));
        assertTrue(text, text.contains("Policy: P-1"));
        assertTrue(text, text.contains("Ticket: " + event.getDocgenTicket()));
        assertTrue(text, text.contains("Documents: SampleLetter"));
    }

}
