/*
 * Holds the SIC and NAICS lookup names as shared string constants: three SIC levels and four NAICS
 * levels, matching the entity classes in this package.
 */
package com.belvodex.ipb.crm.lookups.classification;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class SicNaicsLookupNames {

    public static final String SIC_CODE = "SICCode";

    public static final String SIC_INDUSTRY = "SICIndustry";

    public static final String SIC_DIVISION = "SICDivision";

    public static final String NAICS_CODE = "NAICSCode";

    public static final String NAICS_INDUSTRY_GROUP = "NAICSIndustryGroup";

    public static final String NAICS_SUB_SECTOR = "NAICSSubSector";

    public static final String NAICS_SECTOR = "NAICSSector";
}
