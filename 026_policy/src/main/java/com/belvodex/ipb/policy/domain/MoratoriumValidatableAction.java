/*
 * Adds a moratorium validation result to a validatable action; the override reason is optional,
 * reading null and ignoring sets unless overridden.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface MoratoriumValidatableAction extends ValidatableAction {

    MoratoriumValidationResult getMoratoriumActionValidationResult();

    default String getMoratoriumOverrideReason() {
        return null;
    }

    default void setMoratoriumOverrideReason(String overrideReason) {
    }

}
