/*
 * Memberless marker interface, annotated CanInvoke, for selecting a validation group by type.
 */
package com.belvodex.ipb.crm.domain.validation.group;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface CommunicationActivityWithAssignedReferenceGroup {

}
