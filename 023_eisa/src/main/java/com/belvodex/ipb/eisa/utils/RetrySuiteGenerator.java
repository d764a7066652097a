/*
 * Gathers failed test methods per class as results arrive and keeps the root suite once it is
 * known. At the end it writes one suite with a single test listing those methods. All three
 * methods are synchronized, so results from parallel threads are added one at a time. Call
 * generateSuite after collection ends. setRootSuiteData is optional: with a null root the suite is
 * named Retry and carries no parameters or listeners.
 */
package com.belvodex.ipb.eisa.utils;

import com.belvodex.istf.config.PropertyProvider;
import org.apache.commons.io.FileUtils;
import org.testng.ITestResult;
import org.testng.xml.XmlClass;
import org.testng.xml.XmlInclude;
import org.testng.xml.XmlSuite;
import org.testng.xml.XmlTest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes a TestNG suite file that runs again the tests that failed without a known cause (setting retry.suite.path,
 * default target/retry-suite.xml), with the parameters and listeners of the run's root suite.
 */
public class RetrySuiteGenerator {
    /**
     * The LinkedHashMap keeps classes in the order of their first failure. A method reported as
     * failed twice is listed twice, since the list accepts duplicates.
     */
    private final Map<String, List<String>> failedMethodsByClass = new LinkedHashMap<>();
    private XmlSuite rootSuite;

    public synchronized void collectFailedTests(ITestResult result, boolean isFailureCovered) {
        // Only the FAILURE status counts, so skipped and passed results are ignored.
        if (result.getStatus() == ITestResult.FAILURE && !isFailureCovered) {
            failedMethodsByClass.computeIfAbsent(result.getTestClass().getName(), k -> new ArrayList<>())
                    .add(result.getMethod().getMethodName());
        }
    }

    public synchronized void setRootSuiteData(XmlSuite rootSuite) {
        this.rootSuite = rootSuite;
    }

    /** Writes the suite when some test is to run again; returns the file, or null. */
    public synchronized File generateSuite() {
        // No collected failure means no file is written and null is returned, so callers must
        // check for null.
        if (failedMethodsByClass.isEmpty()) {
            return null;
        }
        XmlSuite suite = new XmlSuite();
        // For example, a root suite named Regression gives a retry suite named "Regression retry".
        suite.setName(rootSuite == null ? "Retry" : rootSuite.getName() + " retry");
        if (rootSuite != null) {
            suite.setParameters(rootSuite.getParameters());
            suite.setListeners(rootSuite.getListeners());
        }
        XmlTest test = new XmlTest(suite);
        test.setName("Failed tests");
        List<XmlClass> classes = new ArrayList<>();
        failedMethodsByClass.forEach((className, methods) -> {
            // Passing false tells TestNG not to load the class while the suite is built.
            XmlClass xmlClass = new XmlClass(className, false);
            methods.forEach(m -> xmlClass.getIncludedMethods().add(new XmlInclude(m)));
            classes.add(xmlClass);
        });
        test.setXmlClasses(classes);
        File file = new File(PropertyProvider.getProperty("retry.suite.path", "target/retry-suite.xml"));
        try {
            // writeStringToFile creates missing parent folders such as target and overwrites any
            // earlier file at that path.
            FileUtils.writeStringToFile(file, suite.toXml(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        return file;
    }
}
