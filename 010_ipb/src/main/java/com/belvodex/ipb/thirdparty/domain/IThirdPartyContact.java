/*
 * Contract for any contact that reports its ThirdPartyContactMediaType; ThirdPartContact
 * implements it from a stored enum field.
 */
package com.belvodex.ipb.thirdparty.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public interface IThirdPartyContact {
    ThirdPartyContactMediaType getContactMediaType();
}
