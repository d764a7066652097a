/*
 * Holds one relationship between two coverages as three plain strings (left coverage, relationship
 * type, right coverage), which are filled through the constructor or the setters without any
 * checks.
 */
package com.belvodex.ipb.policy.domain.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * DTO object for coverages relationships
 */

@CanExtend
@CanInvoke
@Deprecated
public class CoverageRelation {

	private String leftCoverage;

	private String relationshipType;

	private String rightCoverage;

	/**
	 * Leaves all three fields null until the setters fill them.
	 */
	public CoverageRelation() {
	}

	/**
	 * Stores the arguments exactly as given, nulls included, with no validation.
	 */
	public CoverageRelation(String leftCoverage, String relationshipType, String rightCoverage) {
		this.leftCoverage = leftCoverage;
		this.relationshipType = relationshipType;
		this.rightCoverage = rightCoverage;
	}

	public String getLeftCoverage() {
		return leftCoverage;
	}

	public void setLeftCoverage(String leftCoverageName) {
		this.leftCoverage = leftCoverageName;
	}

	public String getRelationshipType() {
		return relationshipType;
	}

	public void setRelationshipType(String relationshipType) {
		this.relationshipType = relationshipType;
	}

	public String getRightCoverage() {
		return rightCoverage;
	}

	public void setRightCoverage(String rightCoverageName) {
		this.rightCoverage = rightCoverageName;
	}

}
