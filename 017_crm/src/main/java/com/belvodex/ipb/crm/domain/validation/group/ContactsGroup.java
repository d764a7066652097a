/*
 * Empty marker interface, annotated CanInvoke, that constraints can name as a group.
 */
package com.belvodex.ipb.crm.domain.validation.group;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface ContactsGroup {
}
