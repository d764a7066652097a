/*
 * In-memory State implementation: three fields set by the constructor, each replaceable through
 * its setter, with no validation.
 */
package com.belvodex.ipb.policy.domain.components.management.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.components.management.Applicability;
import com.belvodex.ipb.policy.domain.components.management.State;

@Internal
public class SimpleState implements State {

	private String referenceName;
	private Applicability applicability;
	private Applicability initialApplicability;

	/**
	 * Arguments are stored as given, so null names or applicabilities are accepted;
	 * initialApplicability is kept apart from applicability and is never derived from it.
	 */
	public SimpleState(String referenceName, Applicability applicability, Applicability initialApplicability) {
		this.referenceName = referenceName;
		this.applicability = applicability;
		this.initialApplicability = initialApplicability;
	}

	@Override
	public String getReferenceName() {
		return referenceName;
	}

	@Override
	public void setReferenceName(String referenceName) {
		this.referenceName = referenceName;
	}

	@Override
	public Applicability getApplicability() {
		return applicability;
	}

	@Override
	public void setApplicability(Applicability applicability) {
		this.applicability = applicability;
	}

	@Override
	public Applicability getInitialApplicability() {
		return initialApplicability;
	}

	/**
	 * Changing initialApplicability leaves the current applicability untouched; the two values
	 * change independently.
	 */
	@Override
	public void setInitialApplicability(Applicability initialApplicability) {
		this.initialApplicability = initialApplicability;
	}

}
