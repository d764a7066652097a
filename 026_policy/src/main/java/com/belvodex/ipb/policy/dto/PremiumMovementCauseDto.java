/*
 * Pairs a premium movement cause with a lookup of coverage codes keyed by Long id. The constructor
 * starts the lookup empty. Entries are then added or removed one id at a time, or cleared
 * together, and getCoverageCode returns the stored code, or null for an id never added.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PremiumMovementCause;

import java.util.HashMap;
import java.util.Map;

@CanExtend
@CanInvoke
public class PremiumMovementCauseDto {

    private PremiumMovementCause cause;

    /**
     * Backed by a HashMap, so adding an id again replaces its code, and null ids and codes are
     * accepted.
     */
    private Map<Long, String> coverageCodes;

    public PremiumMovementCauseDto(PremiumMovementCause movementCause) {
        this.cause = movementCause;
        this.coverageCodes = new HashMap<>();
    }

    public PremiumMovementCause getCause() {
        return cause;
    }

    /**
     * Replacing the cause leaves the coverage codes already stored untouched.
     */
    public void setCause(PremiumMovementCause cause) {
        this.cause = cause;
    }

    public void addCoverageCode(Long id, String code) {
        this.coverageCodes.put(id, code);
    }

    /**
     * Removing an id that is not present leaves the map unchanged.
     */
    public void removeCoverageCodes(Long id) {
        this.coverageCodes.remove(id);
    }

    public void clearCoverageCodes() {
        this.coverageCodes.clear();
    }

    public String getCoverageCode(Long id) {
        return this.coverageCodes.get(id);
    }

}
