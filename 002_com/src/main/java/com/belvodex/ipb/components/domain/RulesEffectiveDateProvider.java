/*
 * Implemented by types that can supply a rules effective date.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Date;

@CanExtend
@CanInvoke
public interface RulesEffectiveDateProvider {
	Date getRulesEffectiveDate();
}
