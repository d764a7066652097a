/*
 * Empty marker group that exposes the country code constant "US" to callers.
 */
package com.belvodex.ipb.crm.domain.validation.group;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface UsAddressGroup {
    String COUNTRY_CD = "US";
}
