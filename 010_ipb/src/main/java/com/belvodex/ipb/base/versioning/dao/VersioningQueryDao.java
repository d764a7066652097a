/*
 * Declares queries over versioned entities on top of the GenericDAO for Version records keyed by
 * Long. Lookups take either an entity class plus an id or a versionable object itself. Posted
 * revisions are addressed by a revision number, while pending revisions need both the revision
 * number they belong to and their own pending number.
 */
package com.belvodex.ipb.base.versioning.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.base.versioning.VersionableObject;
import com.belvodex.ipb.base.versioning.domain.Version;

import java.util.List;

@CanInvoke
public interface VersioningQueryDao extends GenericDAO<Version, Long> {

    public Object findById(Class entityClass, Long persistenceId);

    public Object findByVersionTreeId(Class entityClass, Long versionTreeId);

    public Object findVersion(Object versionable, int revisionNumber);

    public Object findPendingVersion(Object versionable, int revisionNumber, int pendingRevisionNumber);

    public List<Object> findAllVersions(Object versionable);

    public List<Object> findAllPendingVersions(Object versionable, int revisionNumber);

    int getLastVersionNumber(Object versionable);

    int getLastPendingVersionNumber(Object versionable, int revisionNumber);

    /**
     * Returns the revisions under one root persistence id whose numbers fall between the two given
     * revision bounds.
     */
    List<Object> findVersionRange(Class entityClass, Long rootPersistenceId, int firstRevisionNo,
            int lastRevisionNo);

    void resetCurrentRevisionInd(VersionableObject versionableObject);
}
