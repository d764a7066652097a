package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.caseprofile.domain.ClassificationSubgroup;

import java.util.List;

/**
 * This interface defines service for filtering subgroups by state
 */
@CanInvoke
public interface ClassificationSubGroupFilterService {

    /**
     * Keeps only the subgroups that apply to the given state code.
     */
    List<ClassificationSubgroup> filterClassificationSubGroups(String stateCd, List<ClassificationSubgroup> classificationSubgroups);

}
