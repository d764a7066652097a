/*
 * Exercises the project's utilities one at a time: markup expansion, retries, unzip, log thread
 * ids, currency assertions, the application clock, TestNG listeners, the REST client and PDF value
 * extraction. Most tests configure their subject through system properties, and most of these stay
 * set after the test; only the REST test clears one, app.port. Fixtures such as zip archives, PDFs
 * and their YAML templates are written to fresh temp folders. HTTP calls are answered by
 * LocalServer, and the run-listener test runs SampleRun in a nested TestNG run.
 */
package com.belvodex.ipb.eisa.utils;

import ch.qos.logback.classic.spi.LoggingEvent;
import com.belvodex.ipb.eisa.LocalServer;
import com.belvodex.ipb.eisa.base.application.impl.users.User;
import com.belvodex.ipb.eisa.pef.PEFManager;
import com.belvodex.ipb.eisa.utils.listener.GroupListener;
import com.github.rholder.retry.StopStrategies;
import com.github.rholder.retry.WaitStrategies;
import net.lingala.zip4j.core.ZipFile;
import com.belvodex.ipb.eisa.utils.pdf.PdfDocument;
import com.belvodex.ipb.eisa.ws.rest.RestClient;
import com.belvodex.ipb.eisa.ws.rest.features.AuthRemoval;
import com.belvodex.ipb.eisa.ws.rest.conf.metadata.TestDataRequestContext;
import com.belvodex.istf.data.DataProviderFactory;
import net.lingala.zip4j.model.ZipParameters;
import org.apache.commons.io.FileUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.edit.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.testng.annotations.Test;
import org.testng.xml.XmlSuite;
import org.testng.xml.XmlTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static com.belvodex.ipb.eisa.verification.CustomAssertionsExtended.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

public class SupportJobsTest {
    @Test
    public void markupParserResolvesPropertiesStaticValuesAndHashes() {
        MarkupParserController parser = new MarkupParserController();
        // Nothing here sets app.host, so this check relies on it already resolving to 127.0.0.1.
        assertThat(parser.parse("host $<property:app.host>")).isEqualTo("host 127.0.0.1");
        String first = parser.parse("$<static:policy:[UUID]>");
        // Parsing the same static key twice gives the same text; 36 characters is the length of a
        // UUID in its 8-4-4-4-12 form.
        assertThat(parser.parse("$<static:policy:[UUID]>")).isEqualTo(first).hasSize(36);
        // 22 characters is what 16 bytes take in Base64 without padding; excluding + and / rules
        // out the standard alphabet's two symbol characters.
        assertThat(parser.parse("$<instanceHash>")).hasSize(22).doesNotContain("+", "/");
    }

    @Test
    public void retryServiceRetriesUntilThePredicateHolds() {
        AtomicInteger calls = new AtomicInteger();
        // incrementAndGet yields 1, 2, 3; n >= 3 first holds on the third call, inside the five
        // allowed attempts, with no wait between tries.
        Integer result = RetryService.run(n -> n >= 3, calls::incrementAndGet, StopStrategies.stopAfterAttempt(5), WaitStrategies.noWait());
        assertThat(result).isEqualTo(3);
    }

    @Test
    public void unzipExtractsIntoTheDownloadFolder() throws Exception {
        File dir = Files.createTempDirectory("zip").toFile();
        File content = new File(dir, "letter.txt");
        FileUtils.writeStringToFile(content, "Dear customer", StandardCharsets.UTF_8);
        ZipFile zip = new ZipFile(new File(dir, "docs.zip"));
        zip.addFile(content, new ZipParameters());
        // After this delete the only copy of letter.txt is inside docs.zip, so the checked file
        // must come from extraction.
        content.delete();
        // Sets the folder unzip extracts into; the assertion checks only the content of the
        // returned file.
        System.setProperty("test.downloadfiles.location", new File(dir, "out").getPath());
        assertThat(com.belvodex.ipb.eisa.utils.FileUtils.unzip(zip.getFile(), "letter.txt")).hasContent("Dear customer");
    }

    @Test
    public void threadIdConverterNumbersThreads() {
        // A bare LoggingEvent still converts to exactly five digits.
        assertThat(new ThreadIdConverter().convert(new LoggingEvent())).matches("\\d{5}");
    }

    @Test
    public void currencyAssertionsCompareWithinPrecision() {
        // 10.0 and 10.004 differ by 0.004, inside 0.01; 10.0 against 10.5 differs by 0.5, so the
        // next line expects an AssertionError.
        assertThat(new Currency(10.0)).isEqualTo(new Currency(10.004), 0.01).isPositive().isMoreThan(new Currency(9.0));
        assertThatThrownBy(() -> assertThat(new Currency(10.0)).isEqualTo(new Currency(10.5), 0.01)).isInstanceOf(AssertionError.class);
    }

    @Test
    public void timeSetterAndParallelPhasesShiftTheApplicationClock() {
        LocalDate date = LocalDate.now().plusDays(40);
        // Moves the application clock to midnight 40 days from today and reads the date back.
        TimeSetterUtil.getInstance().nextPhase(date.atStartOfDay());
        assertThat(TimeSetterUtil.getInstance().getCurrentTime().toLocalDate()).isEqualTo(date);
        LocalDateTime phase = date.plusDays(10).atStartOfDay();
        // A second phase 10 days later: nextPhase is expected to return true, and the phase time
        // to be that day at WORK_DAY_START_HRS instead of midnight.
        assertThat(PEFManager.getInstance().nextPhase(phase)).isTrue();
        assertThat(PEFManager.getInstance().getCurrentPhaseTime()).isEqualTo(phase.withHour(PEFManager.WORK_DAY_START_HRS));
        assertThat(TimeSetterUtil.getInstance().getTimeSetterClient().getDateTimeWithoutCache().toLocalDate()).isEqualTo(phase.toLocalDate());
        // No assertion: adjustTime only has to complete.
        TimeSetterUtil.getInstance().getTimeSetterClient().adjustTime();
    }

    @Test
    public void groupListenerNamesTheSuiteAfterTheGroups() {
        // With testGroups set to smoke, alter is expected to name the suite smoke and put smoke
        // into the name of test t.
        System.setProperty("testGroups", "smoke");
        XmlSuite suite = new XmlSuite();
        new XmlTest(suite).setName("t");
        new GroupListener().alter(Collections.singletonList(suite));
        assertThat(suite.getName()).isEqualTo("smoke");
        assertThat(suite.getTests().get(0).getName()).contains("smoke");
    }

    @Test
    public void runListenerWritesTheRetrySuiteGrabsAppLogsAndFailsTheRunBelowThePassRate() throws Exception {
        System.setProperty("retry.suite.path", Files.createTempDirectory("retry") + "/retry.xml");
        File logs = Files.createTempDirectory("logs").toFile();
        System.setProperty("log.directory", logs.getPath());
        // A nested TestNG run with its default listeners off runs SampleRun, with ISBAListener
        // added; one method passes and one fails.
        org.testng.TestNG run = new org.testng.TestNG(false);
        run.setTestClasses(new Class[]{SampleRun.class});
        run.addListener(new com.belvodex.ipb.eisa.utils.listener.ISBAListener());
        try (LocalServer app = new LocalServer()) {
            // The key ends in a slash, so LocalServer answers every file in that folder with this
            // text, whatever file name is asked for.
            app.pages.put("/logs/tomcat_node1/logs/e2e/", "ERROR rating failed");
            System.setProperty("log.tomcat.port", String.valueOf(app.port()));
            // The nested run is expected to throw, with IstfException in the stack trace.
            assertThatThrownBy(run::run).hasStackTraceContaining("IstfException");
        }
        // The retry suite must name the failed method; passes is checked with its quotes, so only
        // a quoted name counts.
        assertThat(new File(System.getProperty("retry.suite.path"))).content().contains("SampleRun", "fails").doesNotContain("\"passes\"");
        // The app log is expected in an app folder under log.directory, named after the failed
        // class and method.
        assertThat(new File(logs, "app").list()).anyMatch(name -> name.startsWith("SampleRun.fails_"));
    }

    @Test
    public void restClientCallsTheAppServiceOfItsGroupAsTheGivenUserWithTheTestDataPathAndQuery() throws Exception {
        try (LocalServer app = new LocalServer()) {
            app.pages.put("/api/policies/P-1", "{\"policyNumber\":\"P-1\",\"premium\":120}");
            System.setProperty("app.port", String.valueOf(app.port()));
            // Maps key POLICY of group dxp to a path template whose {number} comes from the
            // request's path data.
            System.setProperty("rest.dxp.POLICY", "/api/policies/{number}");
            RestClient client = new RestClient("dxp");
            // The path data fills {number} to give /api/policies/P-1; the view=full query is sent
            // too, but LocalServer matches on the path alone.
            javax.ws.rs.core.Response response = client.processRequest("POLICY", RestClient.HttpMethod.GET, null,
                    TestDataRequestContext.of(DataProviderFactory.dataOf("path", DataProviderFactory.dataOf("number", "P-1"),
                            "query", DataProviderFactory.dataOf("view", Collections.singletonList("full"))), new User("qa", "secret")));
            assertThat(response.getStatus()).isEqualTo(200);
            // Jackson reads the JSON number 120 into the map as an Integer, which is what
            // containsEntry compares with.
            assertThat(response.readEntity(java.util.Map.class)).containsEntry("premium", 120);
            assertThat(app.authorization).isEqualTo(new User("qa", "secret").getBasicAuthString());
            // authorization is overwritten on every request, so the null checked next comes from
            // this call made with the NO_DATA user.
            client.processRequest("POLICY", RestClient.HttpMethod.GET, null, TestDataRequestContext.of(DataProviderFactory.dataOf("path",
                    DataProviderFactory.dataOf("number", "P-1")), new User(AuthRemoval.NO_DATA, AuthRemoval.NO_DATA)));
            assertThat(app.authorization).isNull();
            // No rest.dxp.QUOTE is set, so the error is expected to name that missing setting.
            assertThatThrownBy(() -> client.processRequest("QUOTE", RestClient.HttpMethod.GET, null, null)).hasMessageContaining("setting rest.dxp.QUOTE");
        } finally {
            // Only app.port is cleared; rest.dxp.POLICY stays set.
            System.clearProperty("app.port");
        }
    }

    @Test
    public void pdfValuesAreReadWhereTheTemplateHoldsThem() throws Exception {
        File dir = Files.createTempDirectory("pdf").toFile();
        // policy.pdf is the template: it holds the YAML's values at known places on the page, and
        // issued.pdf, written the same way with new values, is read at those places.
        writePdf(new File(dir, "policy.pdf"), "Policy Number", "P-0001", "Insured", "John Smith");
        FileUtils.writeStringToFile(new File(dir, "policy.yaml"),
                "TestData:\n  PolicyNumber: {value: P-0001}\n  Insured: {value: John Smith}\n", StandardCharsets.UTF_8);
        System.setProperty("pdf.mappingdata.path", dir.getPath());
        // Mapping data and templates are both looked up in the same temp folder.
        System.setProperty("pdf.template.path", dir.getPath());
        File issued = new File(dir, "issued.pdf");
        writePdf(issued, "Policy Number", "P-0002", "Insured", "Ann Lee");
        com.belvodex.istf.data.TestData values = PdfDataExtractor.getDataFromPdf(new PdfDocument("policy.pdf", "policy"), issued);
        assertThat(values.getValue("PolicyNumber")).isEqualTo("P-0002");
        assertThat(values.getValue("Insured")).isEqualTo("Ann Lee");
    }

    @Test
    public void pdfValueWhosePartOfStringIsNotInTheTemplateIsReportedAsNotFound() throws Exception {
        File dir = Files.createTempDirectory("pdf").toFile();
        // The premium line is drawn as 'Premium 120.00' without a colon, so the YAML's
        // partOfString 'Premium: 120.00' never occurs in the template.
        writePdf(new File(dir, "quote.pdf"), "Policy Number", "P-0001", "Premium 120.00");
        FileUtils.writeStringToFile(new File(dir, "quote.yaml"), "TestData:\n  PolicyNumber: {value: P-0001}\n"
                + "  Premium: {value: '120.00', partOfString: 'Premium: 120.00'}\n", StandardCharsets.UTF_8);
        System.setProperty("pdf.mappingdata.path", dir.getPath());
        System.setProperty("pdf.template.path", dir.getPath());
        com.belvodex.istf.data.TestData values = PdfDataExtractor.getDataFromPdf(new PdfDocument("quote.pdf", "quote"), new File(dir, "quote.pdf"));
        assertThat(values.getValue("PolicyNumber")).isEqualTo("P-0001");
        // The premium comes back as a not-found marker, while PolicyNumber is still read.
        assertThat(values.getValue("Premium")).startsWith("<No coordinates found!");
    }

    private static void writePdf(File file, String... lines) throws Exception {
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            PDPageContentStream content = new PDPageContentStream(doc, page);
            content.setFont(PDType1Font.HELVETICA, 12);
            for (int i = 0; i < lines.length; i++) {
                content.beginText();
                content.moveTextPositionByAmount(72, 700 - 30 * i);
                content.drawString(lines[i]);
                content.endText();
            }
            // The content stream is closed before saving so its drawing is written into the page.
            content.close();
            doc.save(file.getPath());
        }
    }
}
