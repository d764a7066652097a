/*
 * Empty marker interface, annotated CanInvoke, that constraints can name as a validation group.
 */
package com.belvodex.ipb.crm.domain.validation.group;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface BusinessCustomerAdditionalNameGroup {

}
