/*
 * Holds string constants that name target-characteristic filters; any of them can be passed where
 * a field name is expected, such as getFieldCriteriaByFieldName.
 */
package com.belvodex.ipb.crm.domain.campaign.targetcharacteristics;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class TargetCharacteristicFilterNames {

    public static final String LEAD_TARGET_SOURCE     = "leadTargetSource";

    public static final String CUSTOMER_TYPE          = "customerType";
    public static final String OCCUPATION             = "occupation";

    public static final String IMPORT_ID              = "importId";

    public static final String COUNTRY_CD             = "countryCd";
    public static final String STATE_PROV_CD          = "stateProvCd";
    public static final String CITY                   = "city";
    public static final String POSTAL_CODE            = "postalCode";
    public static final String BUSINESS_TYPE          = "businessType";

    public static final String GROUP_SPONSOR          = "groupSponsor";

    public static final String SIC_CLASSIFICATION     = "sicClassification";
    public static final String NAICS_CLASSIFICATION   = "naicsClassification";

    public static final String SEGMENTS               = "segments";
    public static final String STATUS                 = "status";

    /**
     * Several constant names differ from their values: GENDER is "genderCd", MARITAL_STATUS is
     * "maritalStatusCd" and BIRTHDAY is "birthDate". Code that matches on stored names must use
     * the value, not the constant name.
     */
    public static final String GENDER                 = "genderCd";
    public static final String MARITAL_STATUS         = "maritalStatusCd";
    public static final String BIRTHDAY               = "birthDate";
    public static final String CREDIT_SCORE           = "creditScore";
    public static final String ADDRESS                = "address";
}
