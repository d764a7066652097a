/*
 * Holds rate type names to use, names to eliminate and the last rate type. Both collections start
 * empty rather than null.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@CanExtend
public class RateTypesSource {

    /**
     * The getter returns this live collection, so callers can add to it in place.
     */
    private Collection<String> rateTypes = new ArrayList<>();
    private Collection<String> eliminateRateTypes = new ArrayList<>();
    /**
     * Null until set.
     */
    private String lastRateType;

    public Collection<String> getEliminateRateTypes() {
        return eliminateRateTypes;
    }

    /**
     * Takes a List while the getter returns a Collection, so a Set has to be wrapped in a List
     * before it can be set.
     */
    public void setEliminateRateTypes(List<String> eliminateRateTypes) {
        this.eliminateRateTypes = eliminateRateTypes;
    }

    public Collection<String> getRateTypes() {
        return rateTypes;
    }

    public void setRateTypes(Collection<String> rateTypes) {
        this.rateTypes = rateTypes;
    }

    public String getLastRateType() {
        return lastRateType;
    }

    public void setLastRateType(String lastRateType) {
        this.lastRateType = lastRateType;
    }
}
