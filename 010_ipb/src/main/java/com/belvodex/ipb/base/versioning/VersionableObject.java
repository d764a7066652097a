package com.belvodex.ipb.base.versioning;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface VersionableObject {

    /**
     * Returns persistence id of a versionable object that is permanently linked to this object.
     *
     * @return id of root versionable object.
     */
    Long getRootPersistenceId();

    void setRootPersistenceId(Long rootPersistenceId);

    /**
     * Returns revision number of this object.
     */
    int getRevisionNo();

    void setRevisionNo(int revisionNo);

    /**
     * Returns pending revision number of this object.
     */
    int getPendingRevisionNo();

    void setPendingRevisionNo(int pendingRevisionNo);

    /**
     * Returns true if this object is a current revision.
     */
    boolean isCurrentRevisionInd();

    void setCurrentRevisionInd(boolean currentRevisionInd);


}
