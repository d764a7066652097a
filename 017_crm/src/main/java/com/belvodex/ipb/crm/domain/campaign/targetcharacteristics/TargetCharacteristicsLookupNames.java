/*
 * Holds capitalized lookup names that can differ from their constant names, as BUSINESS_TYPE is
 * "NonIndividualType".
 */
package com.belvodex.ipb.crm.domain.campaign.targetcharacteristics;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class TargetCharacteristicsLookupNames {
	public static final String OCCUPATION = "Occupation";
	public static final String BUSINESS_TYPE = "NonIndividualType";
	public static final String SEGMENT = "Segment";
}
