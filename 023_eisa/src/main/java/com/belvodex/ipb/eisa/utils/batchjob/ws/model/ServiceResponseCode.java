package com.belvodex.ipb.eisa.utils.batchjob.ws.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * For the calling batch jobs, AbstractBatchJobService methods will return one of the following service response
 * codes.
 */
@XmlType(name = "serviceResponseCode")
@XmlEnum
public enum ServiceResponseCode {
    /** Batch job runned successfully. */
    @XmlEnumValue("Success")
    SUCCESS("Success"),
    /**
     * Returned when the supplied parameters don't adhere to the business rules (e.g. startDate greater that
     * endDate, jobName is not supplied etc).
     */
    @XmlEnumValue("Invalid Request")
    INVALID_REQUEST("Invalid Request"),
    @XmlEnumValue("Invalid job parameters")
    /**
     * This error code is returned when the job parameters passed to the abstract batch job services, don't map
     * to the ones that the job has defined.
     **/
    INVALID_JOB_PARAMETERS("Invalid job parameters"),
    /**
     * Failed to execute is returned when the batch job was not successful in the part of execution process and raised
     * some exception.
     */
    @XmlEnumValue("Failed to execute")
    FAILED_TO_EXECUTE("Failed to execute"),
    /** Not Executed is returned when a task that was launched in the background hasn't started yet. */
    @XmlEnumValue("Not Executed")
    NOT_EXECUTED("Not Executed"),
    /** Returned when adding a new Quartz group which already exists. */
    @XmlEnumValue("Job group already exists")
    JOB_GROUP_ALREADY_EXISTS("Job group already exists"),
    /** Returned when scheduling a new job for a job group that doesn't exist. */
    @XmlEnumValue("Job group does not exist")
    JOB_GROUP_DOES_NOT_EXIST("Job group does not exist"),
    /** Returned when trying to pause/resume a job that doesn't exists or when trying to unschedule a job. */
    @XmlEnumValue("Job does not exist")
    JOB_DOES_NOT_EXIST("Job does not exist");

    private final String value;

    private ServiceResponseCode(String v) {
        this.value = v;
    }

    public String value() {
        return this.value;
    }

    /**
     * Matches the exact, case-sensitive text. Unknown text and null both fall through the loop and
     * throw IllegalArgumentException carrying the text.
     */
    public static ServiceResponseCode fromValue(String v) {
        for (ServiceResponseCode c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }

        throw new IllegalArgumentException(v);
    }
}
