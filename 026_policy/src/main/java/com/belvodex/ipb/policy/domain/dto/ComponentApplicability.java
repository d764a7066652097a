/*
 * Pairs a component code with an applicability status. The static lookup scans a set for an entry
 * whose code equals a given code and returns null when none matches.
 */
package com.belvodex.ipb.policy.domain.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.ComponentApplicabilityStatus;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.Set;

import javax.annotation.Nullable;

@CanInvoke
@CanExtend
public class ComponentApplicability {
	private String code;
	private ComponentApplicabilityStatus status;

	public ComponentApplicability() {
	}

	public ComponentApplicability(String code,
			ComponentApplicabilityStatus status) {
		this.code = code;
		this.status = status;
	}

	public static ComponentApplicability getComponentApplicabilityByCode(
			final String code, Set<ComponentApplicability> applicableComponents) {
		// Goes through the set in its own iteration order, so if two entries share a code, that
		// order decides which one is returned. An empty set yields null through orNull.
		return Iterables.tryFind(applicableComponents,
				new Predicate<ComponentApplicability>() {
					@Override
					public boolean apply(@Nullable ComponentApplicability input) {
						// Calls equals on each element's code, so every element and its code must
						// be non-null. A null search code only matches nothing.
						return input.getCode().equals(code);
					}
				}).orNull();
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public ComponentApplicabilityStatus getStatus() {
		return status;
	}

	public void setStatus(ComponentApplicabilityStatus status) {
		this.status = status;
	}
}
