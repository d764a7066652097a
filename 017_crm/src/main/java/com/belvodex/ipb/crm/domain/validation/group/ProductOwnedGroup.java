/*
 * Memberless CanInvoke marker interface that validation constraints can name as their group.
 */
package com.belvodex.ipb.crm.domain.validation.group;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface ProductOwnedGroup {

}
