/*
 * Carries the names of a classification group and subgroup plus the subgroup's id, all fixed at
 * construction; CertificateCoverageDetailsDto uses the id to look up subgroup rating information
 * on a coverage relationship.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class CertificateCoverageClassificationGroupDto {

	private final String classificationGroupName;
	private final String classificationSubGroupName;
	private final String classificationSubgroupOid;
	
	/**
	 * All three arguments are strings passed by position, so callers must keep the order: group
	 * name, subgroup name, subgroup id.
	 */
	public CertificateCoverageClassificationGroupDto(String classificationGroupName, String classificationSubGroupName, String classificationSubGroupOid) {
		this.classificationGroupName = classificationGroupName;
		this.classificationSubGroupName = classificationSubGroupName;
		this.classificationSubgroupOid = classificationSubGroupOid;
	}
	
	public String getClassificationGroupName() {
		return classificationGroupName;
	}

	public String getClassificationSubGroupName() {
		return classificationSubGroupName;
	}
	
	public String getClassificationSubgroupOid() {
		return classificationSubgroupOid;
	}
	
}
