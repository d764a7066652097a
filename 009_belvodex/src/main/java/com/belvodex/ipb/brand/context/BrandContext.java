package com.belvodex.ipb.brand.context;

import com.belvodex.ipb.base.context.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The brands the current user works for: the brands whose data the user may see, and, while the user's work is
 * locked to some brands, those.
 */
public class BrandContext implements Context, Serializable {

    private static final long serialVersionUID = 1L;

    private final List<String> accessibleBrandCodes;

    private final List<String> lockedBrandCodes = new ArrayList<String>();

    public BrandContext(List<String> accessibleBrandCodes) {
        this.accessibleBrandCodes = new ArrayList<String>(accessibleBrandCodes);
    }

    public List<String> getAccessibleBrandCodes() {
        return accessibleBrandCodes;
    }

    public List<String> getLockedBrandCodes() {
        return lockedBrandCodes;
    }

    public boolean isLocked() {
        return !lockedBrandCodes.isEmpty();
    }
}
