/*
 * Component info that also exposes a code for what holds the limit.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;

@Internal
public interface LimitInfoHolder extends ComponentInfo {

    String getLimitHolderCd();
}
