/*
 * Records the history of one tier: its name, a removed flag and rating values keyed by string in
 * insertion order. The list getter gives a read-only snapshot of those values in that order.
 */
package com.belvodex.ipb.policy.group.dto.history;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@CanExtend
@CanInvoke
public class TierInfoHistoryDto {

    private String tierName;
    private boolean removed = false;

    /**
     * LinkedHashMap, so getTrackableInfoList returns values in the order their keys were first
     * put; callers fill it through the getter.
     */
    private Map<String, RatingInfoHistoryTrackableInfo> trackableInfoMap = new LinkedHashMap<>();

    public String getTierName() {
        return tierName;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public Map<String, RatingInfoHistoryTrackableInfo> getTrackableInfoMap() {
        return trackableInfoMap;
    }

    /**
     * A new read-only copy on each call: add or remove throw UnsupportedOperationException and
     * later map changes are not reflected, though the element objects are shared.
     */
    public List<RatingInfoHistoryTrackableInfo> getTrackableInfoList() {
        return Collections.unmodifiableList(new ArrayList<>(trackableInfoMap.values()));
    }
}
