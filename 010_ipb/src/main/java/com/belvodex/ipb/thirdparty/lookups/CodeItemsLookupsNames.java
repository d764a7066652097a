/*
 * Holds the string names of lookup dictionaries, such as regions, zones, tax types and fee types,
 * so callers share one constant per dictionary instead of repeating literals.
 */
package com.belvodex.ipb.thirdparty.lookups;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Dictionary names
 * 
 */
@CanInvoke
public final class CodeItemsLookupsNames {

	/**
	 * The string values, not the constant names, identify a dictionary; the two can differ, as
	 * LOB_CD and LOBS show.
	 */
	public static final String REGIONS = "Regions";

	public static final String ZONES = "Zones";

	public static final String STATE_PROV_CD = "StateProvCd";

	public static final String LOB_CD = "LOB";

	public static final String ZONE_REGION_RELATIONSHIP = "ZoneRegionRelationship";
	
	public static final String LOBS = "VendorLOBs";
	
	public static final String RATINGS = "VendorRaitings";
	
	public static final String UNDERWRITING_COMPANY = "UnderwritingCompany";

    public static final String TAX_TYPE = "TaxType";

    public static final String TAX_SUBTYPE = "TaxSubType";

    public static final String FEE_TYPE = "FeeTypeLookup";
}
