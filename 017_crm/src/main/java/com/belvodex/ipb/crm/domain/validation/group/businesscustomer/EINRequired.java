/*
 * Top-level empty marker group, a distinct type from any same-named nested interface.
 */
package com.belvodex.ipb.crm.domain.validation.group.businesscustomer;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface EINRequired {

}
