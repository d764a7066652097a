/*
 * Runs the report entry points end to end against local HTTP servers: ApplicationHealthChecker,
 * EmailReport.main with several report configurations, and ISBAListener storing TestNG suite runs
 * in a TestAnalyticsServer. Each test steers the code under test through system properties such as
 * endpoints, ports and the group id. It then checks the HTML file the report writes in the working
 * directory. Servers close through try-with-resources. Only some properties are cleared
 * afterwards; the rest stay set for later tests in the same JVM.
 */
package com.belvodex.ipb.eisa.utils.report;

import com.belvodex.ipb.eisa.LocalServer;
import com.belvodex.ipb.eisa.utils.ApplicationHealthChecker;
import com.belvodex.ipb.eisa.utils.SampleRun;
import com.belvodex.ipb.eisa.utils.clients.TestAnalyticsClient;
import com.belvodex.ipb.eisa.utils.listener.ISBAListener;
import com.belvodex.istf.utils.teststorage.server.TestAnalyticsServer;
import org.apache.commons.io.FileUtils;
import org.testng.TestListenerAdapter;
import org.testng.TestNG;
import org.testng.annotations.Test;
import org.testng.xml.XmlClass;
import org.testng.xml.XmlSuite;
import org.testng.xml.XmlTest;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

public class ReportMainsTest {
    @Test
    public void healthCheckerShowsTheApplicationUpThenDown() throws Exception {
        // Resolves app/local.properties under the config folder of the test classpath; the test
        // writes this file and deletes it at the end.
        File local = new File(getClass().getResource("/config").toURI().getPath(), "app/local.properties");
        try (LocalServer app = new LocalServer()) {
            // Serves a login page under the app path whose title the report is then expected to
            // show next to UP.
            app.pages.put("/ipb-app/login.xhtml", "<html><head><title>Sign in</title></head></html>");
            FileUtils.writeStringToFile(local, "app.path=/ipb-app\n", StandardCharsets.UTF_8);
            System.setProperty("app.port", String.valueOf(app.port()));
            new ApplicationHealthChecker().generateReport();
            assertThat(new File("environments.html")).content().contains("Local build", "Sign in", "UP").doesNotContain("DOWN");
        }
        // The try block has closed the server, so the same check finds nothing on that port and
        // the report shows DOWN.
        new ApplicationHealthChecker().generateReport();
        assertThat(new File("environments.html")).content().contains("DOWN");
        local.delete();
        System.clearProperty("app.port");
    }

    @Test
    public void emailReportRendersTestAnalyticsRunsWithJiraTicketsAndDxpWarnings() throws Exception {
        try (LocalServer ta = new LocalServer(); LocalServer jira = new LocalServer(); LocalServer app = new LocalServer()) {
            // One run with 3 passed out of 4 actual tests, so the report is expected to show 75%
            // (3 / 4). Known bug ISS-1 should appear with the summary and status the Jira server
            // returns.
            String run = "{\"id\":\"r1\",\"suiteName\":\"Smoke\",\"groupId\":\"g1\",\"appEnvironment\":\"qa-host\",\"knownBugs\":{\"ISS-1\":\"Old summary\"},"
                    + "\"totals\":{\"passed\":3,\"unstable\":0,\"failed\":1,\"skipped\":0,\"actualTotal\":4}}";
            // The list endpoint and the single-run endpoint both return the same run.
            ta.pages.put("/api/runs", "{\"runs\":[" + run + "]}");
            ta.pages.put("/api/runs/r1", run);
            jira.pages.put("/rest/api/2/issue/ISS-1", "{\"fields\":{\"summary\":\"Broken save\",\"status\":{\"name\":\"Open\"}}}");
            // Two log entries for class Rx, with rx.drug first. The report is expected to list the
            // class once with its properties in alphabetical order, rx.date before rx.drug.
            app.pages.put("/dxp_netty_logs/gateway.log", "path: x className: 'Rx' propertyName: 'rx.drug' path: y className: 'Rx' propertyName: 'rx.date'");
            System.setProperty("storage.ta.endpoint", ta.url() + "/api");
            System.setProperty("jira.url", jira.url());
            System.setProperty("app.port", String.valueOf(app.port()));
            // Points Jenkins at port 1 of the loopback address, where normally nothing listens.
            System.setProperty("jenkins.url", "http://127.0.0.1:1");
            System.setProperty("storage.runProperties.groupId", "g1");
            EmailReport.main(new String[]{"test_report"});
        } finally {
            // Only app.port is cleared; the endpoint, Jira, Jenkins and group id properties stay
            // set for the tests that follow.
            System.clearProperty("app.port");
        }
        assertThat(new File("nightly_run_email.html")).content()
                .contains("Smoke", "qa-host", "75%", "ISS-1 Broken save Open", "Rx", "rx.date, rx.drug");
    }

    @Test
    public void anEntryAfterAFailedLookupOnItsOwnServerUsesTheDefaultServer() throws Exception {
        try (LocalServer ta = new LocalServer()) {
            // Only this server is set up, holding one Smoke run. The assertion expects the
            // "Default server" entry to show that run and the "Own server" entry to be left out.
            ta.pages.put("/api/runs", "{\"runs\":[{\"id\":\"r1\",\"suiteName\":\"Smoke\",\"appEnvironment\":\"qa-host\","
                    + "\"totals\":{\"passed\":1,\"unstable\":0,\"failed\":0,\"skipped\":0,\"actualTotal\":1}}]}");
            System.setProperty("storage.ta.endpoint", ta.url() + "/api");
            System.setProperty("jenkins.url", "http://127.0.0.1:1");
            System.setProperty("storage.runProperties.groupId", "g1");
            EmailReport.main(new String[]{"two_servers_report"});
        }
        assertThat(new File("nightly_run_email.html")).content().doesNotContain("Own server").contains("Default server", "<td>Smoke</td>");
    }

    @Test
    public void emailReportReadsItsConfigurationFromAJarInAFolderWithASpace() throws Exception {
        // The temp folder name contains a space, which a file URL encodes as %20, yet the report
        // must still read its YAML from inside the jar.
        File jar = new File(Files.createTempDirectory("report jar").toFile(), "config.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            // A directory entry precedes the file, so a lookup of the report folder itself can
            // also resolve inside the jar.
            out.putNextEntry(new JarEntry("report/"));
            out.putNextEntry(new JarEntry("report/jar_report.yaml"));
            out.write("Report:\n  - Type: DXP Deserialization\n    Template: dxp_deserialization.ftlh\n    Title: From the jar\n".getBytes(StandardCharsets.UTF_8));
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // the jar's resources first, as when the program runs from it
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[]{jar.toURI().toURL()}, loader) {
            @Override
            public URL getResource(String name) {
                URL url = findResource(name);
                return url != null ? url : super.getResource(name);
            }
        });
        try {
            System.setProperty("app.port", "1");
            EmailReport.main(new String[]{"jar_report"});
        } finally {
            // Restoring the loader in finally stops later tests from resolving resources through a
            // jar that is about to be deleted.
            Thread.currentThread().setContextClassLoader(loader);
            System.clearProperty("app.port");
            FileUtils.deleteQuietly(jar.getParentFile());
        }
        assertThat(new File("nightly_run_email.html")).content().contains("From the jar");
    }

    @Test
    public void theListenerStoresEachSuiteRunAndTheEmailReportsShowThem() throws Exception {
        // Port 0 lets the server take a free port, which getPort reports back.
        try (TestAnalyticsServer ta = new TestAnalyticsServer(0)) {
            System.setProperty("storage.ta.endpoint", "http://127.0.0.1:" + ta.getPort() + "/api");
            System.setProperty("storage.runProperties.groupId", "g2");
            System.setProperty("jenkins.url", "http://127.0.0.1:1");
            // One retry is allowed, and a retried test would show up among the skipped results
            // checked below.
            System.setProperty("test.retry.count", "1");
            TestNG run = new TestNG(false);
            // Each suite runs the SampleRun tests, so the listener stores two runs and the email
            // is expected to list Smoke and Regression as separate rows with a 50% pass rate (2 /
            // 4).
            run.setXmlSuites(Arrays.asList(suite("Smoke"), suite("Regression")));
            run.addListener(new ISBAListener());
            TestListenerAdapter results = new TestListenerAdapter();
            run.addListener(results);
            // 2 of the 4 tests passed, under the pass rate of 100
            assertThatThrownBy(run::run).hasStackTraceContaining("IstfException");
            // the failure with the HTTP-500 text was not retried
            assertThat(results.getSkippedTests()).isEmpty();
            EmailReport.main(new String[]{"test_report"});
            assertThat(new File("nightly_run_email.html")).content()
                    .contains("<td>Smoke</td>", "<td>Regression</td>", "Total: 4, passed 2, pass rate 50%");
            // Looks up the id the listener stored for the Smoke run by suite name; that id selects
            // the run for the single-run email.
            System.setProperty("storage.runProperties.mergeRunId", new TestAnalyticsClient().getRuns("suiteName=Smoke").getRuns().get(0).getId());
            new EmailReport().generateSingleRunEmail();
            assertThat(new File("test_results_single_email.html")).content().contains("Smoke on");
        } finally {
            System.clearProperty("test.retry.count");
            System.clearProperty("storage.runProperties.mergeRunId");
        }
    }

    /**
     * Builds a suite and a test with the same name that hold only SampleRun, so the stored run
     * carries the given suite name.
     */
    private static XmlSuite suite(String name) {
        XmlSuite suite = new XmlSuite();
        suite.setName(name);
        XmlTest test = new XmlTest(suite);
        test.setName(name);
        test.setXmlClasses(Collections.singletonList(new XmlClass(SampleRun.class)));
        return suite;
    }
}
