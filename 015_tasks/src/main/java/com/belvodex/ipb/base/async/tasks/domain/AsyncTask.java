/*
 * A JPA entity for one stored task, whose id comes from BaseEntity. It holds the fields
 * AsyncTaskInfo carries, plus a lock reason. Its properties are a one-to-many map that is loaded
 * together with the task and that follows the task through every cascaded persist, merge and
 * remove.
 */
package com.belvodex.ipb.base.async.tasks.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;

/**
 * A stored async task; its queue entry (AsyncTaskQueue or a JMS message) refers to it by id.
 */
@Entity
@CanInvoke
public class AsyncTask extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String name;

    private Long domainObjectId;

    private String parentProcessId;

    /**
     * The column holds at most 2000 characters.
     */
    @Column(length = 2000)
    private String additionalInfo;

    /**
     * The worker passes a failure reason cut to 1024 characters to the DAO's lockTask, which fits
     * this 2000-character column.
     */
    @Column(length = 2000)
    private String lockReason;

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "ASYNCTASK_ID")
    @MapKey(name = "name")
    private Map<String, AsyncTaskProperty> properties = new HashMap<String, AsyncTaskProperty>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getDomainObjectId() {
        return domainObjectId;
    }

    public void setDomainObjectId(Long domainObjectId) {
        this.domainObjectId = domainObjectId;
    }

    public String getParentProcessId() {
        return parentProcessId;
    }

    public void setParentProcessId(String parentProcessId) {
        this.parentProcessId = parentProcessId;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public String getLockReason() {
        return lockReason;
    }

    public void setLockReason(String lockReason) {
        this.lockReason = lockReason;
    }

    public Map<String, AsyncTaskProperty> getProperties() {
        return properties;
    }

    /**
     * Replacing the map replaces the whole collection that JPA tracks for this task.
     */
    public void setProperties(Map<String, AsyncTaskProperty> properties) {
        this.properties = properties;
    }

}
