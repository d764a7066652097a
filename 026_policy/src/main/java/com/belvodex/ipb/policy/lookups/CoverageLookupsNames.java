/*
 * Constant holder of lookup name strings for coverage descriptions and deductibles, and for
 * vehicle coverage group, deductible, windscreen and glass option values.
 */
package com.belvodex.ipb.policy.lookups;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public final class CoverageLookupsNames {

    public static final String COVERAGE_CD = "CoverageDescription";

    public static final String DEDUCTABLE_AMOUNT = "CoverageDeductable";

    public static final String VEHICLE_COVERAGE_GROUP_TYPE_CD = "VehCoverageGroupTypeCd";

    public static final String VEHICLE_COMPULSORY_DEDUCT_AMT = "VehCompulsoryDeductibleAmt";

    public static final String VEHICLE_VOLUNTARY_DEDUCT_AMT = "VehVoluntaryDeductibleAmt";

    public static final String VEHICLE_WINDSCREEN_AMT = "VehWindscreenDeductibleAmt";

    /**
     * This value begins in lower case, unlike the other names here, so copy it exactly when
     * referring to it.
     */
    public static final String VEHICLE_FULL_GLASS_OPTION = "fullGlassLookup";
}
