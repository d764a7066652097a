/*
 * Empty marker group that exposes the country code constant "CA" to callers.
 */
package com.belvodex.ipb.crm.domain.validation.group;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface CaAddressGroup {
    String COUNTRY_CD = "CA";
}
