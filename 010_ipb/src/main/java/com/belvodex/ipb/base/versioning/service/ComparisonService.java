/*
 * Declares comparison of versionable objects that yields lists of EntityPropertyChange, either
 * between two given versions, for everything under a root persistence id, or for a single Version
 * record in raw or consolidated form.
 */
package com.belvodex.ipb.base.versioning.service;

import com.belvodex.ipb.aspects.changetracking.EntityPropertyChange;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.versioning.VersionableObject;
import com.belvodex.ipb.base.versioning.domain.Version;

import java.util.List;

/**
 * Service that compares versions of versionable objects.
 */
@CanInvoke
@CanExtend
public interface ComparisonService {


    /**
     * Compares two versions and returns the property changes between them.
     */
    List<EntityPropertyChange> compareVersions(VersionableObject parent, VersionableObject version);

    List<EntityPropertyChange> findChangesByObjectId(Long versionRootPersistenceId);

    List<EntityPropertyChange> findChangesForVersion(Version version);

    /**
     * Consolidated counterpart of findChangesForVersion; consolidateChanges takes the list to work
     * on and returns nothing.
     */
    List<EntityPropertyChange> findConsolidatedChangesForVersion(Version version);

    void consolidateChanges(List<EntityPropertyChange> changes);

}
