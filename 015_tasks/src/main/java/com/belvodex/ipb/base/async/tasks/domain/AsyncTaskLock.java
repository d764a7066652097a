package com.belvodex.ipb.base.async.tasks.domain;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * The queue lock row (id 1) that task managers take in turn; a lock past its expiry may be taken
 * over.
 */
@Entity
@Internal
public class AsyncTaskLock {

    @Id
    private Long id;

    private Boolean lockedInd;

    private Date expires;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getLockedInd() {
        return lockedInd;
    }

    public void setLockedInd(Boolean lockedInd) {
        this.lockedInd = lockedInd;
    }

    public Date getExpires() {
        return expires;
    }

    public void setExpires(Date expires) {
        this.expires = expires;
    }

    @Override
    public String toString() {
        return "AsyncTaskLock[id=" + id + ", lockedInd=" + lockedInd + ", expires=" + expires + "]";
    }

}
