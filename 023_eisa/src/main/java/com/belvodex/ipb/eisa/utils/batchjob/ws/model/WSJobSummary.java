/*
 * Carries the summary of one batch job run as a JAXB-mapped XML type: job name and id, start and
 * end times kept as text, and item counts. With field access, JAXB reads and writes the fields
 * directly instead of going through the getters and setters. propOrder fixes the order of the
 * elements in the XML, and jobErrors is held only on the Java side.
 */
package com.belvodex.ipb.eisa.utils.batchjob.ws.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WSJobSummary",
        propOrder =
                {"jobName", "jobId", "startTime", "endTime", "totalItems", "totalSuccess", "totalFailure", "totalAborted"})
public class WSJobSummary {

    // Marked required in the schema; jobName, jobId and startTime are the only required elements
    // of this type.
    @XmlElement(required = true)
    protected String jobName;
    @XmlElement(required = true)
    protected String jobId;
    @XmlElement(required = true)
    protected String startTime;
    // Optional; when this or one of the Integer counts below is null, JAXB leaves the element out
    // of the XML.
    protected String endTime;
    protected Integer totalItems;
    protected Integer totalSuccess;
    protected Integer totalFailure;
    protected Integer totalAborted;
    // Kept out of the XML, so error text exists only on the Java object.
    @XmlTransient
    protected String jobErrors;

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String value) {
        this.jobName = value;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String value) {
        this.jobId = value;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String value) {
        this.startTime = value;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String value) {
        this.endTime = value;
    }

    public Integer getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(Integer value) {
        this.totalItems = value;
    }

    public Integer getTotalSuccess() {
        return totalSuccess;
    }

    public void setTotalSuccess(Integer value) {
        this.totalSuccess = value;
    }

    public Integer getTotalFailure() {
        return totalFailure;
    }

    public void setTotalFailure(Integer value) {
        this.totalFailure = value;
    }

    public Integer getTotalAborted() {
        return totalAborted;
    }

    public void setTotalAborted(Integer value) {
        this.totalAborted = value;
    }

    public String getJobErrors() {
        return jobErrors;
    }

    public void setJobErrors(String jobErrors) {
        this.jobErrors = jobErrors;
    }

}
