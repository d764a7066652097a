/*
 * Holds the string constants that name the rules project and the full-validation stage used for
 * account and customer validation, for direct use or extension.
 */
package com.belvodex.ipb.crm;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public abstract class CrmBlsConstants {
	public static final String ACCOUNT_BLS_PROJECT = "account-rules";
	public static final String CUSTOMER_BLS_PROJECT = "account-rules";

	public static final String ACCOUNT_FULL_VALIDATION_STAGE = "Account";
	public static final String CUSTOMER_FULL_VALIDATION_STAGE = "Customer";
}
