/*
 * Records the history of one group coverage definition: its coverage and plan names, a removed
 * flag, tracked values keyed by string, and classification group relationship histories keyed by
 * string. Callers fill both maps through their getters, since there are no setters; the list
 * getter then returns the relationship histories in the order they were added.
 */
package com.belvodex.ipb.policy.group.dto.history;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@CanExtend
@CanInvoke
public class GroupCoverageDefinitionHistoryDto {

    private String coverageName;
    private String planName;
    private boolean removed = false;
    /**
     * HashMap, so iteration order of the tracked values is not defined.
     */
    private Map<String, GroupCoverageDefinitionHistoryTrackableInfo> trackableInfoMap = new HashMap<>();
    /**
     * LinkedHashMap keeps insertion order, and that order is what
     * getClassificationGroupHistoryDtoList returns. Putting an existing key again replaces the
     * value but keeps its original position.
     */
    private Map<String, ClassificationGroupCoverageRelationshipHistoryDto> classificationGroupCoverageRelationshipHistoryDtoMap = new LinkedHashMap<>();

    public String getCoverageName() {
        return coverageName;
    }

    public void setCoverageName(String coverageName) {
        this.coverageName = coverageName;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public Map<String, GroupCoverageDefinitionHistoryTrackableInfo> getTrackableInfoMap() {
        return trackableInfoMap;
    }

    /**
     * Copies the map values into a new list and wraps it read-only: later map changes do not show
     * in it, add or remove throw UnsupportedOperationException, but the element objects are shared
     * with the map.
     */
    public List<ClassificationGroupCoverageRelationshipHistoryDto> getClassificationGroupHistoryDtoList() {
        return Collections.unmodifiableList(new ArrayList<>(classificationGroupCoverageRelationshipHistoryDtoMap.values()));
    }

    /**
     * Returns the live map, which is how entries get added.
     */
    public Map<String, ClassificationGroupCoverageRelationshipHistoryDto> getClassificationGroupCoverageRelationshipHistoryDtoMap() {
        return classificationGroupCoverageRelationshipHistoryDtoMap;
    }
}
