/*
 * Adds to PolicyProductAware a getter that returns the policy entity's Class object.
 */
package com.belvodex.ipb.policy.domain.product;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface PolicyClassProductAware extends PolicyProductAware {
	Class<?> getPolicyEntityClass();
}
