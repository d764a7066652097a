package com.belvodex.ipb.base.lock;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

import org.apache.commons.lang3.BooleanUtils;

/**
 * Represents pessimistic locking information. In particular:
 * <ul>
 * <li>acquiredAt - Date when lock was acquired</li>
 * <li>releasedAt - Date when lock was freed</li>
 * <li>lockedInd - whether lock in currently active (can be true only one lock at a time for entity)</li>
 * <li>entityClass - lockable entity name</li>
 * <li>entityNumber - lockable entity unique number</li>
 * <li>sessionId - session identifier which acquired this lock (e.g. http session id, thread id or some connector)</li>
 * <li>userHost - user host who acquired this lock</li>
 * <li>userId - user identifier who acquired this lock (e.g. web user name - tracks user / agent etc.)</li>
 * </ul>
 * 
 */
@Entity
@Table(name = "ENTITY_LOCK", uniqueConstraints = @UniqueConstraint(columnNames = { "entityClass", "entityNumber" }))
@CanInvoke
public class EntityLock extends BaseEntity {

	private static final long serialVersionUID = -5568996838578774511L;

	@Temporal(TemporalType.TIMESTAMP)
    private Date acquiredAt;

    @Temporal(TemporalType.TIMESTAMP)
    private Date releasedAt;

    // Boxed, so it may be null. isLocked() reads a null as not locked.
    private Boolean lockedInd;

    private String entityClass;

    private String sessionId;

    private String userId;

    private String userHost;

    private String entityNumber;
    
    private String windowId;

    // JPA needs this no-argument constructor to build instances when loading rows.
    public EntityLock() {
    }

    // Sets only the unique key. The table allows one row per entityClass and entityNumber pair, so
    // a second lock object for the same pair cannot be inserted.
    public EntityLock(String entityClass, String entityNumber) {
        this();
        this.entityClass = entityClass;
        this.entityNumber = entityNumber;
    }

    public Date getAcquiredAt() {
        return acquiredAt;
    }

    public void setAcquiredAt(Date acquiredAt) {
        this.acquiredAt = acquiredAt;
    }

    public Boolean getLockedInd() {
        return lockedInd;
    }

    // Never returns null: a null lockedInd yields false. getLockedInd() returns the raw value
    // instead.
    public Boolean isLocked() {
        return BooleanUtils.toBoolean(lockedInd);
    }

    public void setLockedInd(Boolean lockedInd) {
        this.lockedInd = lockedInd;
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public Date getReleasedAt() {
        return releasedAt;
    }

    public void setReleasedAt(Date releasedAt) {
        this.releasedAt = releasedAt;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserHost() {
        return userHost;
    }

    public void setUserHost(String userHost) {
        this.userHost = userHost;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEntityNumber() {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    // JPA increments this on every update and rejects an update from a stale copy. That keeps two
    // sessions from both setting lockedInd on the same row.
    @Version
    private int version;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

	public String getWindowId() {
		return windowId;
	}

	public void setWindowId(String windowId) {
		this.windowId = windowId;
	}

}
