/*
 * Defines the outcome of a billing group validation: a success flag plus a set of violation
 * summary texts.
 */
package com.belvodex.ipb.policy.group.dto.validation.billing;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.Set;

@CanExtend
public interface BillingGroupValidationResult {

	boolean success();

	Set<String> getViolationSummary();

}
