/*
 * Defines three divert-target string codes; the LEAD_OWNER constant holds the value USER, not
 * LEAD_OWNER.
 */
package com.belvodex.ipb.crm.domain.campaign;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class DivertTo {

	public static final String LEAD_OWNER = "USER";

	public static final String AGENCY = "AGENCY";

	public static final String RELATIONSHIP = "RELATIONSHIP";

}
