package com.belvodex.ipb.base.versioning.service;

import com.belvodex.ipb.aspects.changetracking.EntityPropertyChange;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.versioning.VersionableObject;

import java.util.Date;
import java.util.List;

/**
 * Service that provides versioning functionality of versionable objects.
 */
@CanInvoke
public interface VersioningService {

    /**
     * Mark given versionable as Current revision manually.
     *
     * @return Changed versionable object that is marked as Current revision, throws exception if object cannot be
     * versioned.
     */
    public VersionableObject createVersion(VersionableObject versionableObject, Date versionTimestamp,
            String linkDescription);

    /**
     * Create copy of versionable object and link it.
     *
     * @param versionableObject - versionable object
     * @param versionTimestamp - version timestamp
     * @param linkDescription - link description
     * @param markToDelete - mark to delete old object. Makes short life object
     * @return linked copy
     */
    public VersionableObject createCopyAsVersion(VersionableObject versionableObject, Date versionTimestamp,
            String linkDescription, boolean markToDelete);

    /**
     * Create new pending version for specified object instance.
     */
    public VersionableObject createPendingVersion(VersionableObject versionableObject, Date versionTimestamp,
            String linkDescription);

    /**
     * Loading a specified object by revision number.
     *
     * @return the object
     */
    public VersionableObject getVersion(final VersionableObject versionableObject, final int revisionNo);

    /**
     * Load a pending versionable object by pending revision number.
     */
    public VersionableObject getPendingVersion(final VersionableObject versionableObject, final int pendingRevisionNo);

    /**
     * Loading a list of all object versions (posted versions only)
     *
     * @return list of all posted versions in the database.
     */
    public List<VersionableObject> getAllVersions(VersionableObject versionableObject);

    /**
     * Load a list of all pending versions.
     */
    public List<VersionableObject> getAllPendingVersions(VersionableObject versionableObject);

    /**
     * Calculate a list of changes between two versions of the objects.
     */
    public List<EntityPropertyChange> compareVersions(final VersionableObject sourceVersion,
            final VersionableObject comparedVersion);

    /**
     * Calculate a list of Entity Property Changes made between versions.
     */
    public List<EntityPropertyChange> getVersionChanges(VersionableObject version, int linkDescription);

    /**
     * Calculate a list of Entity Property Changes made between pending versions.
     */
    List<EntityPropertyChange> getPendingVersionChanges(VersionableObject version, int pendingVersionNo);

    /**
     * For a given versionable object, return the highest revision number.
     */
    int getLastVersionNumber(VersionableObject versionableObject);

    /**
     * For a given versionable object, returns the highest pending revision number.
     */
    int getLastPendingVersionNumber(VersionableObject versionableObject);

    /**
     * Issue pending version (the process is similar to copying pending version as posted).
     */
    VersionableObject issuePendingVersion(VersionableObject versionableObject,
            int pendingVersionNo, boolean updatePendingRevisionNo);

    /**
     * Issue a pending version, last created for a given versionable object.
     */
    VersionableObject issuePendingVersion(VersionableObject versionableObject,
            VersionableObject pendingVersionableObject, boolean updatePendingRevisionNo);


    VersionableObject issuePendingVersion(VersionableObject versionableObject,
            VersionableObject currentVersionableObject,
            boolean updatePendingRevisionNo,
            boolean forceNewTransaction);

    void resetCurrentRevisionInd(VersionableObject versionableObject);

    void deleteSpecificPendingVersion(Class entityClass, Long versionRootPersistenceId);
}
