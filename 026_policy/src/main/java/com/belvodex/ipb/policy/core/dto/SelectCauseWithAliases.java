/*
 * Contract for classes that render their select column list for given table aliases.
 */
package com.belvodex.ipb.policy.core.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface SelectCauseWithAliases {

    public String getSelectCauseWithTableAliases(final Object... tableAliases);

}
