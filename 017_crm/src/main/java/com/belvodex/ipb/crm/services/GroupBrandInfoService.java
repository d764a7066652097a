/*
 * Declares how a GroupBrandInfo is updated or saved, with both results marked @Nonnull, and how
 * the next GroupBrandInfo id is obtained.
 */
package com.belvodex.ipb.crm.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.GroupBrandInfo;

import javax.annotation.Nonnull;

@CanInvoke
@CanExtend
public interface GroupBrandInfoService {

    @Nonnull
    GroupBrandInfo update(GroupBrandInfo groupBrandInfo);

    @Nonnull
    GroupBrandInfo save(GroupBrandInfo groupBrandInfo);

    /**
     * Unlike update and save, the result has no nullness annotation.
     */
    Long getNextGroupBrandInfoId();

}
