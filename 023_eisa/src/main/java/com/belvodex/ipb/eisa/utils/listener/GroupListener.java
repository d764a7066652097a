/*
 * TestNG hook that renames the suite and its test from configuration before the run, so reports
 * show the chosen groups and exclusions.
 */
package com.belvodex.ipb.eisa.utils.listener;

import com.belvodex.istf.config.PropertyProvider;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.testng.IAlterSuiteListener;
import org.testng.xml.XmlSuite;
import org.testng.xml.XmlTest;

public class GroupListener implements IAlterSuiteListener {

    protected static final Logger LOGGER = LoggerFactory.getLogger(GroupListener.class);
    private static final String SUITE_INFO = "GROUPS RUN: %s, Exclude: %s";

    @Override
    public void alter(List<XmlSuite> suites) {
        // Only the first suite and its first test are renamed.
        XmlSuite xmlSuite = suites.get(0);

        // override xml default naming with dynamic values
        xmlSuite.setName(PropertyProvider.getProperty("testGroups"));
        XmlTest xmlTest = xmlSuite.getTests().get(0);
        // testGroups=smoke with no exclusion property gives 'GROUPS RUN: smoke, Exclude: None'.
        xmlTest.setName(String.format(SUITE_INFO, PropertyProvider.getProperty("testGroups"),
                PropertyProvider.getProperty("testExcludedGroups", "None")));
    }

}
