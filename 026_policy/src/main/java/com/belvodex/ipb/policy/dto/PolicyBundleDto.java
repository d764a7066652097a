package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.policy.domain.SubmissionStatus;

import java.io.Serializable;
import java.util.Date;

/**
 * A policy bundle as listed: its id, when it was submitted and in which status, its broker and since when it is empty.
 */
public class PolicyBundleDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Long id;
    private final Date submissionDate;
    private final SubmissionStatus status;
    private final String broker;
    private final Date emptyBundleDate;

    public PolicyBundleDto(Long id, Date submissionDate, SubmissionStatus status, String broker, Date emptyBundleDate) {
        this.id = id;
        this.submissionDate = submissionDate;
        this.status = status;
        this.broker = broker;
        this.emptyBundleDate = emptyBundleDate;
    }

    public Long getId() {
        return id;
    }

    public Date getSubmissionDate() {
        return submissionDate;
    }

    public SubmissionStatus getStatus() {
        return status;
    }

    public String getBroker() {
        return broker;
    }

    public Date getEmptyBundleDate() {
        return emptyBundleDate;
    }
}
