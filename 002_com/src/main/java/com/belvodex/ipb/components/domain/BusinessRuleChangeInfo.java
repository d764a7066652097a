package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

/**
 * Change information kept with a business rule.
 */
@CanInvoke
public class BusinessRuleChangeInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;
}
