package com.belvodex.ipb.crm.domain.validation.group;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Account contacts data (addresses, contact methods and such) validation group.
 */
@CanInvoke
public interface AccountContactsGroup {
}
