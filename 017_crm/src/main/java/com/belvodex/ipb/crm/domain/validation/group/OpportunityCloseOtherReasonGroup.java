/*
 * Empty marker interface, annotated CanInvoke, used only as a validation group type.
 */
package com.belvodex.ipb.crm.domain.validation.group;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface OpportunityCloseOtherReasonGroup {
}
