/*
 * Describes one batch job as its name, an optional parameter map, a list of folders and a list of
 * async task names to ignore, with setters that return the job so calls can be chained. The
 * shorter constructors delegate to the four-argument one, leaving parameters null and giving each
 * list not passed a new empty ArrayList. Equality and hash code cover all four fields, while
 * toString shows only the name and parameters.
 */
package com.belvodex.ipb.eisa.utils.batchjob;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Job {
    private String jobName;
    private Map<String, String> jobParameters;
    private List<String> jobFolders;
    private List<String> asyncTasksNamesToIgnore;

    public Job(String jobName) {
        this(jobName, null);
    }

    public Job(String jobName, Map<String, String> jobParameters) {
        this(jobName, jobParameters, new ArrayList(), new ArrayList());
    }

    public Job(String jobName, Map<String, String> jobParameters, List<String> jobFolders) {
        this(jobName, jobParameters, jobFolders, new ArrayList());
    }

    public Job(String jobName, Map<String, String> jobParameters, List<String> jobFolders, List<String> asyncTasksNamesToIgnore) {
        this.jobName = jobName;
        this.jobParameters = jobParameters;
        this.jobFolders = jobFolders;
        this.asyncTasksNamesToIgnore = asyncTasksNamesToIgnore;
    }

    public Map<String, String> getJobParameters() {
        return this.jobParameters;
    }

    public Job setJobParameters(Map<String, String> jobParameters) {
        this.jobParameters = jobParameters;
        return this;
    }

    /**
     * The map is created on first use when none was given, so a job built without parameters still
     * accepts them.
     */
    public Job addJobParameter(String key, String value) {
        if (Objects.isNull(this.jobParameters)) {
            this.jobParameters = new HashMap();
        }

        this.jobParameters.put(key, value);
        return this;
    }

    public Job addJobFolder(String folderPath) {
        this.jobFolders.add(folderPath);
        return this;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this job and its equality.
     */
    public List<String> getJobFolders() {
        return this.jobFolders;
    }

    public String getJobName() {
        return this.jobName;
    }

    public List<String> getAsyncTasksNamesToIgnore() {
        return this.asyncTasksNamesToIgnore;
    }

    public Job setAsyncTasksNamesToIgnore(List<String> asyncTasksNamesToIgnore) {
        this.asyncTasksNamesToIgnore = asyncTasksNamesToIgnore;
        return this;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array, so later adds to the stored list
     * throw UnsupportedOperationException.
     */
    public Job setAsyncTasksNamesToIgnore(String... asyncTasksNamesToIgnore) {
        return this.setAsyncTasksNamesToIgnore(Arrays.asList(asyncTasksNamesToIgnore));
    }

    public String toString() {
        return String.format("Job name %s. Job params %s.", this.jobName, this.jobParameters);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            Job job = (Job)o;
            if (!Objects.equals(this.jobName, job.jobName)) {
                return false;
            } else if (!Objects.equals(this.jobParameters, job.jobParameters)) {
                return false;
            } else if (!Objects.equals(this.asyncTasksNamesToIgnore, job.asyncTasksNamesToIgnore)) {
                return false;
            } else {
                return Objects.equals(this.jobFolders, job.jobFolders);
            }
        } else {
            return false;
        }
    }

    /**
     * Folds the field hashes in the order name, parameters, folders, ignored tasks with multiplier
     * 31, a null field counting as 0; since equals compares the same fields, equal jobs get equal
     * codes.
     */
    public int hashCode() {
        int result = this.jobName != null ? this.jobName.hashCode() : 0;
        result = 31 * result + (this.jobParameters != null ? this.jobParameters.hashCode() : 0);
        result = 31 * result + (this.jobFolders != null ? this.jobFolders.hashCode() : 0);
        result = 31 * result + (this.asyncTasksNamesToIgnore != null ? this.asyncTasksNamesToIgnore.hashCode() : 0);
        return result;
    }
}
