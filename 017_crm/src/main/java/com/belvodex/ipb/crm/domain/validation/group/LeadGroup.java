/*
 * Memberless CanInvoke marker interface used only as a validation group type.
 */
package com.belvodex.ipb.crm.domain.validation.group;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface LeadGroup {
}
