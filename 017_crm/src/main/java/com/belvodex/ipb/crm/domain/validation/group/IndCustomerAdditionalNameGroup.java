/*
 * Marker interface with no members, annotated CanInvoke, for grouping validation constraints.
 */
package com.belvodex.ipb.crm.domain.validation.group;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface IndCustomerAdditionalNameGroup {
}
