/*
 * Pairs a group name with its jobs. The varargs constructor copies the array into a fresh
 * ArrayList. The list constructor keeps the caller's list, so later changes to that list show
 * through getJobs.
 */
package com.belvodex.ipb.eisa.utils.batchjob;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A named group of batch jobs that the server creates and starts together.
 */
public class JobGroup {
    private final String groupName;
    private final List<Job> jobs;

    public JobGroup(String groupName, Job... jobs) {
        this(groupName, new ArrayList<>(Arrays.asList(jobs)));
    }

    public JobGroup(String groupName, List<Job> jobs) {
        this.groupName = groupName;
        this.jobs = jobs;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<Job> getJobs() {
        return jobs;
    }

    @Override
    public String toString() {
        return String.format("JobGroup %s %s", groupName, jobs);
    }
}
