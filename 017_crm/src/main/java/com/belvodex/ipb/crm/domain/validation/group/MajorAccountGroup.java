/*
 * CanInvoke marker interface with no members, naming a validation group for constraints.
 */
package com.belvodex.ipb.crm.domain.validation.group;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface MajorAccountGroup {
}
