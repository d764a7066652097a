package com.belvodex.ipb.eisa.utils;

import org.testng.annotations.Test;

/** Tests that SupportJobsTest runs under the run listener: one passes, one fails. */
public class SampleRun {
    @Test
    public void passes() {
    }

    @Test
    public void fails() {
        throw new AssertionError("Errors: broken page");
    }
}
