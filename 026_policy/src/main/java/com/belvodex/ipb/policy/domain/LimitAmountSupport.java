/*
 * Contract for objects that report a limit amount as a BigDecimal.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.Internal;

import java.math.BigDecimal;

@Internal
public interface LimitAmountSupport {

    BigDecimal getLimitAmount();
}
