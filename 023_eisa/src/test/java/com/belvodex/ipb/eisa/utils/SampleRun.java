package com.belvodex.ipb.eisa.utils;

import com.belvodex.ipb.eisa.utils.listener.ISBAListener;
import org.testng.annotations.Test;

/** Tests that SupportJobsTest and ReportMainsTest run under the run listener: one passes, one fails with the HTTP-500 text. */
public class SampleRun {
    @Test
    public void passes() {
    }

    @Test(retryAnalyzer = ISBAListener.class)
    public void fails() {
        throw new AssertionError("Errors: Error 500. Internal server error occurred");
    }
}
