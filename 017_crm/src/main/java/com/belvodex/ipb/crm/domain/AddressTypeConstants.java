/*
 * Holds address type strings in three groups: legacy values, values for individual customers and
 * values for non-individual customers.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Collection of address type constants.
 */
@Internal
public class AddressTypeConstants {

	/**
	 * Values repeat across the groups, for example OLD_MAILING, INDV_MAILING and NON_INDV_MAILING
	 * all equal "mailing", so a stored value alone cannot show which group it came from.
	 */
	public static final String OLD_CONTACT = "contact";
	public static final String OLD_MAILING = "mailing";
	public static final String OLD_LEGAL = "legal";
	public static final String OLD_LIVING = "living";

	public static final String INDV_MAILING = "mailing";
	public static final String INDV_RESIDENCE = "residence";
	public static final String INDV_PREVIOUS = "previous";
	public static final String INDV_OTHER = "other";

	public static final String NON_INDV_MAILING = "mailing";
	public static final String NON_INDV_LEGAL = "legal";
	public static final String NON_INDV_CONTACT = "contact";
	public static final String NON_INDV_BILLING = "billing";
}
