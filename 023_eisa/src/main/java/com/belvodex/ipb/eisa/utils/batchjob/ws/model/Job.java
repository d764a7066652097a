/*
 * JAXB-bound request model for one job. Fields map directly: name, parameters and folders are
 * written in that order, and each parameter carries name and value attributes. The list getters
 * create their lists on first call and return the live list, so callers add entries through them;
 * neither list has a setter.
 */
package com.belvodex.ipb.eisa.utils.batchjob.ws.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import java.util.ArrayList;
import java.util.List;

/**
 * A job of a batch request: its name, its parameters and its folders.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Job", propOrder = {"jobName", "jobParameters", "jobFolders"})
public class Job {
    // required = true marks jobName as a mandatory element in the type's schema.
    @XmlElement(required = true)
    protected String jobName;
    protected JobParameters jobParameters;
    protected List<String> jobFolders;

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String value) {
        this.jobName = value;
    }

    public JobParameters getJobParameters() {
        return jobParameters;
    }

    public void setJobParameters(JobParameters value) {
        this.jobParameters = value;
    }

    public List<String> getJobFolders() {
        // Created on first call so that callers can add folders directly; the field stays null
        // until then.
        if (jobFolders == null) {
            jobFolders = new ArrayList<>();
        }
        return jobFolders;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"parameter"})
    public static class JobParameters {
        protected List<Parameter> parameter;

        public List<Parameter> getParameter() {
            // Same lazy creation as the folder list, so parameters are added through the returned
            // list.
            if (parameter == null) {
                parameter = new ArrayList<>();
            }
            return parameter;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Parameter {
            /**
             * name is a required attribute. value may be left null, in which case no value
             * attribute is written.
             */
            @XmlAttribute(name = "name", required = true)
            protected String name;
            @XmlAttribute(name = "value")
            protected String value;

            public String getName() {
                return name;
            }

            public void setName(String value) {
                this.name = value;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
