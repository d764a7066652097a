/*
 * Describes one coverage definition in a bundle: product, coverage and plan codes, composite rate,
 * rate basis code and self-administered flag, plus the list of GroupClassificationBundleInfo
 * entries under it. The constructors set the scalar values, and the classification list is
 * attached afterwards through its setter. Only the composite rate, the list and the product code
 * can be changed later.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.math.BigDecimal;
import java.util.List;

@CanInvoke
public class GroupCoverageDefinitionBundleInfo {

	private String coverageCd;
	private String planCd;
	private BigDecimal compositeRate;
	private String rateBasisCd;
	private Boolean selfAdministered;
	/**
	 * This list is null until setGroupClassificationBundleInfos runs, and the setter stores the
	 * caller's list itself, not a copy.
	 */
	private List<GroupClassificationBundleInfo> groupClassificationBundleInfos;
	private String productCd;

	/**
	 * This form leaves productCd null, so callers that need the product must call setProductCd
	 * afterwards.
	 */
	@Deprecated
	public GroupCoverageDefinitionBundleInfo(String coverageCd, String planCd,
			BigDecimal compositeRate, Boolean selfAdministered, String rateBasisCd) {
		super();
		this.compositeRate = compositeRate;
		this.coverageCd = coverageCd;
		this.planCd = planCd;
		this.selfAdministered = selfAdministered;
		this.rateBasisCd = rateBasisCd;
	}
	
	/**
	 * In the argument order selfAdministered comes before rateBasisCd, unlike the field order.
	 */
	public GroupCoverageDefinitionBundleInfo(String productCd, String coverageCd, String planCd,
            BigDecimal compositeRate, Boolean selfAdministered, String rateBasisCd) {
        super();
        this.productCd = productCd;
        this.compositeRate = compositeRate;
        this.coverageCd = coverageCd;
        this.planCd = planCd;
        this.selfAdministered = selfAdministered;
        this.rateBasisCd = rateBasisCd;
    }

	public String getCoverageCd() {
		return coverageCd;
	}

	public String getPlanCd() {
		return planCd;
	}

	public BigDecimal getCompositeRate() {
		return compositeRate;
	}

	public void setCompositeRate(BigDecimal compositeRate) {
		this.compositeRate = compositeRate;
	}

	public Boolean getSelfAdministered() {
		return selfAdministered;
	}

	public String getRateBasisCd() {
		return rateBasisCd;
	}

	public List<GroupClassificationBundleInfo> getGroupClassificationBundleInfos() {
		return groupClassificationBundleInfos;
	}

	public void setGroupClassificationBundleInfos(
			List<GroupClassificationBundleInfo> groupClassificationBundleInfos) {
		this.groupClassificationBundleInfos = groupClassificationBundleInfos;
	}

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }
}
