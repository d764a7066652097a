/*
 * Filter-key constants for major-account queries, pairing exact matches with prefix matches for
 * the identifier and the name.
 */
package com.belvodex.ipb.crm.domain.majoraccount;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class MajorAccountFilterNames {
    /**
     * The private constructor prevents instances, so the class serves only as a constant holder.
     */
    private MajorAccountFilterNames() {
    }

    public static final String MAJOR_ACCOUNT_ID = "majorAccountId";
    public static final String MAJOR_ACCOUNT_NAME = "majorAccountName";
    /**
     * The StartWith variants name the prefix form of the filters above.
     */
    public static final String MAJOR_ACCOUNT_ID_START_WITH = "majorAccountIdStartWith";
    public static final String MAJOR_ACCOUNT_NAME_START_WITH = "majorAccountNameStartWith";

    public static final String MAJOR_ACCOUNT_DESIGNATION_TYPE = "majorAccountDesignationType";
    public static final String MAJOR_ACCOUNT_SERVICE_LEVEL_CLASSIFICATION = "majorAccountServiceLevelClassification";
}
