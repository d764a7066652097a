/*
 * Declares operations on a MasterPolicy that return only a boolean or nothing, so callers learn
 * either a flag or must look at the passed objects for effects. Every parameter is marked
 * @Nonnull.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.ClassificationGroupCoverageRelationship;
import com.belvodex.ipb.policy.group.domain.GroupCoverageDefinition;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

import java.util.Date;

import javax.annotation.Nonnull;

/**
 * Master Policy Case Profile Data Update Service
 */
@CanInvoke
public interface MasterPolicyCaseProfileDataUpdateService {

    /**
     * Overload without a date argument, so any date used is not supplied by the caller; the
     * boolean is the only result returned.
     */
    boolean updateActiveCaseProfileVersion(@Nonnull MasterPolicy masterPolicy);

    boolean updateActiveCaseProfileVersion(@Nonnull MasterPolicy masterPolicy, @Nonnull Date effectiveDate);

    boolean clearClassGroupAndSubGroupOidsNotAvailableInCaseProfile(@Nonnull MasterPolicy masterPolicy);

    /**
     * Returns void, so no created subgroups are handed back to the caller; all four arguments,
     * including the String classOid, are required.
     */
    void createAutomatedSubgroups(@Nonnull MasterPolicy masterPolicy,
            @Nonnull GroupCoverageDefinition groupCoverageDefinition,
            @Nonnull ClassificationGroupCoverageRelationship classificationGroupCoverageRelationship,
            @Nonnull String classOid);
}
