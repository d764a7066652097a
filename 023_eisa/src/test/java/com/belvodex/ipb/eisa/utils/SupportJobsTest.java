package com.belvodex.ipb.eisa.utils;

import ch.qos.logback.classic.spi.LoggingEvent;
import com.belvodex.ipb.eisa.pef.PEFManager;
import com.belvodex.ipb.eisa.utils.listener.GroupListener;
import com.github.rholder.retry.StopStrategies;
import com.github.rholder.retry.WaitStrategies;
import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import org.apache.commons.io.FileUtils;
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
        assertThat(parser.parse("host $<property:app.host>")).isEqualTo("host 127.0.0.1");
        String first = parser.parse("$<static:policy:[UUID]>");
        assertThat(parser.parse("$<static:policy:[UUID]>")).isEqualTo(first).hasSize(36);
        assertThat(parser.parse("$<instanceHash>")).hasSize(22).doesNotContain("+", "/");
    }

    @Test
    public void retryServiceRetriesUntilThePredicateHolds() {
        AtomicInteger calls = new AtomicInteger();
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
        content.delete();
        System.setProperty("test.downloadfiles.location", new File(dir, "out").getPath());
        assertThat(com.belvodex.ipb.eisa.utils.FileUtils.unzip(zip.getFile(), "letter.txt")).hasContent("Dear customer");
    }

    @Test
    public void threadIdConverterNumbersThreads() {
        assertThat(new ThreadIdConverter().convert(new LoggingEvent())).matches("\\d{5}");
    }

    @Test
    public void currencyAssertionsCompareWithinPrecision() {
        assertThat(new Currency(10.0)).isEqualTo(new Currency(10.004), 0.01).isPositive().isMoreThan(new Currency(9.0));
        assertThatThrownBy(() -> assertThat(new Currency(10.0)).isEqualTo(new Currency(10.5), 0.01)).isInstanceOf(AssertionError.class);
    }

    @Test
    public void timeSetterAndParallelPhasesShiftTheApplicationClock() {
        LocalDate date = LocalDate.now().plusDays(40);
        TimeSetterUtil.getInstance().nextPhase(date.atStartOfDay());
        assertThat(TimeSetterUtil.getInstance().getCurrentTime().toLocalDate()).isEqualTo(date);
        LocalDateTime phase = date.plusDays(10).atStartOfDay();
        assertThat(PEFManager.getInstance().nextPhase(phase)).isTrue();
        assertThat(PEFManager.getInstance().getCurrentPhaseTime()).isEqualTo(phase.withHour(PEFManager.WORK_DAY_START_HRS));
        assertThat(TimeSetterUtil.getInstance().getTimeSetterClient().getDateTimeWithoutCache().toLocalDate()).isEqualTo(phase.toLocalDate());
        TimeSetterUtil.getInstance().getTimeSetterClient().adjustTime();
    }

    @Test
    public void groupListenerNamesTheSuiteAfterTheGroups() {
        System.setProperty("testGroups", "smoke");
        XmlSuite suite = new XmlSuite();
        new XmlTest(suite).setName("t");
        new GroupListener().alter(Collections.singletonList(suite));
        assertThat(suite.getName()).isEqualTo("smoke");
        assertThat(suite.getTests().get(0).getName()).contains("smoke");
    }

    @Test
    public void runListenerWritesTheRetrySuiteAndFailsTheRunBelowThePassRate() throws Exception {
        System.setProperty("retry.suite.path", Files.createTempDirectory("retry") + "/retry.xml");
        org.testng.TestNG run = new org.testng.TestNG(false);
        run.setTestClasses(new Class[]{SampleRun.class});
        run.addListener(new com.belvodex.ipb.eisa.utils.listener.ISBAListener());
        assertThatThrownBy(run::run).hasStackTraceContaining("IstfException");
        assertThat(new File(System.getProperty("retry.suite.path"))).content().contains("SampleRun", "fails").doesNotContain("\"passes\"");
    }
}
