/*
 * Declares the two operations a BAM summarization service offers: summarizing activity details and
 * taking an auditor.
 */
package com.belvodex.ipb.bam.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.scheduler.audit.Auditor;

@Internal
public interface ActivitySummarization {

    public void summarizeActivityDetails();
    public void setAuditor(Auditor auditor);
}
