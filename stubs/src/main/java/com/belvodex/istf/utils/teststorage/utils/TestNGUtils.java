// Replacement (stand-in) for the outside istf test framework's TestNGUtils.
package com.belvodex.istf.utils.teststorage.utils;

import org.testng.ISuite;
import org.testng.xml.XmlSuite;

public final class TestNGUtils {
    private TestNGUtils() {
    }

    /** The outermost suite of the suite file that holds this suite. */
    public static XmlSuite getRootSuite(ISuite suite) {
        XmlSuite root = suite.getXmlSuite();
        while (root.getParentSuite() != null) {
            root = root.getParentSuite();
        }
        return root;
    }
}
