/*
 * Single-method contract that judges one tracked EntityPropertyChange against the
 * PolicyProductAware holder it belongs to and answers with a boolean.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.aspects.changetracking.EntityPropertyChange;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.product.PolicyProductAware;

/**
 * Checks whether a component change affects a view-only component.
 */
@CanExtend
@CanInvoke
public interface ComparisonServiceComponentChecker {

    boolean isViewOnlyComponentChange(PolicyProductAware holder, EntityPropertyChange change);

}
