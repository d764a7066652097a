/*
 * Identifies one coverage classification on a policy by policy id, by product, coverage and
 * package codes, and by classification group and subgroup OIDs, with a subgroup rating info id and
 * a flag for whether subgroups are used. The constructor sets all fields, and setters can replace
 * any of them. It is Serializable and reports policyId as its IdentifiableDto id, and toString
 * prints every field.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;

@Internal
public class GroupCoverageClassificationDto implements Serializable, IdentifiableDto {

	/**
	 * This is the fixed version stamp for Java serialization; changing it makes previously
	 * serialized instances fail to deserialize into this class.
	 */
	private static final long serialVersionUID = -3321213997052573152L;

	private Long policyId;
	private String productCd;
	private String coverageCd;
	private String packageCd;
	private String classificationGroupOid;
	private String classificationSubgroupOid;
	/**
	 * Boxed types allow null, so an unset rating info id or flag is null rather than 0 or false,
	 * and unboxing it without a check throws NullPointerException.
	 */
	private Long subGroupRatingInfoId;
	private Boolean useSubgroups;

	public GroupCoverageClassificationDto(Long policyId, String productCd, String coverageCd, String packageCd, 
			String classificationGroupOid, String classificationSubgroupOid, Long subGroupRatingInfoId, Boolean useSubgroups) {
		super();
		this.policyId = policyId;
		this.productCd = productCd;
		this.coverageCd = coverageCd;
		this.packageCd = packageCd;
		this.classificationGroupOid = classificationGroupOid;
		this.classificationSubgroupOid = classificationSubgroupOid;
		this.subGroupRatingInfoId = subGroupRatingInfoId;
		this.useSubgroups = useSubgroups;
	}
	
	/**
	 * Returns policyId, so several classifications of the same policy report the same id, and the
	 * id does not tell rows of one policy apart.
	 */
	@Override
	public Long getId() {
		return policyId;
	}
		
	public Long getPolicyId() {
		return policyId;
	}

	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}

	public String getProductCd() {
		return productCd;
	}

	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}

	public String getCoverageCd() {
		return coverageCd;
	}

	public void setCoverageCd(String coverageCd) {
		this.coverageCd = coverageCd;
	}

	public String getPackageCd() {
		return packageCd;
	}

	public void setPackageCd(String packageCd) {
		this.packageCd = packageCd;
	}

	public String getClassificationGroupOid() {
		return classificationGroupOid;
	}

	public void setClassificationGroupOid(String classificationGroupOid) {
		this.classificationGroupOid = classificationGroupOid;
	}

	public String getClassificationSubgroupOid() {
		return classificationSubgroupOid;
	}

	public void setClassificationSubgroupOid(String classificationSubgroupOid) {
		this.classificationSubgroupOid = classificationSubgroupOid;
	}

	public Long getSubGroupRatingInfoId() {
		return subGroupRatingInfoId;
	}

	public void setSubGroupRatingInfoId(Long subGroupRatingInfoId) {
		this.subGroupRatingInfoId = subGroupRatingInfoId;
	}
	
	public Boolean getUseSubgroups() {
		return useSubgroups;
	}

	public void setUseSubgroups(Boolean useSubgroups) {
		this.useSubgroups = useSubgroups;
	}

	/**
	 * Builds the text by plain appends, so null fields print as the word null.
	 */
	@Override
	public String toString() {
		return new StringBuilder("GroupCoverageClassificationDto [policyId=").append(policyId).append(", productCd=")
				.append(productCd).append(", coverageCd=").append(coverageCd).append(", packageCd=").append(packageCd)
				.append(", classificationGroupOid=").append(classificationGroupOid).append(", classificationSubgroupOid=")
				.append(classificationSubgroupOid).append(", subGroupRatingInfoId=").append(subGroupRatingInfoId)
				.append(", useSubgroups=").append(useSubgroups).append("]").toString();
	}
	
}
