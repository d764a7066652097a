/*
 * Empty interface that only supplies a type to refer to.
 */
package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface SicNaicsGroup {
}
