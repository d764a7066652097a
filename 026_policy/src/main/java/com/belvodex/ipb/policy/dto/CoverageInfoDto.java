/*
 * Describes one coverage: its codes, description, limits, deductibles and premiums, all set
 * through constructors or setters. Limits and deductibles exist twice, as single BigDecimal
 * amounts kept by the deprecated members and as collections kept by the current ones. The two
 * forms are separate fields and nothing here copies one into the other, so a caller reading the
 * collections sees nothing written through the amount setters, and the reverse.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.policy.core.dto.DeductibleInfo;
import com.belvodex.ipb.policy.core.dto.LimitInfo;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

@CanExtend
public class CoverageInfoDto {

    private String coverageCd;
    private String description;
    /** @deprecated Use instead {@link #limits} */
    @Deprecated
    private BigDecimal limitAmount;
    /** @deprecated Use instead {@link #deductibles} */
    @Deprecated
    private BigDecimal deductibleAmount;
    private String oid;
    private String productCd;
    private String subCoverageCd;
    /** @deprecated Use instead {@link #limits} */
    @Deprecated
    private BigDecimal additionalLimitAmount;
    private List<PremiumDto> premiums; // not transient
    /**
     * The same field backs getLimits and the deprecated getLimitsInfo, so a value set through
     * either is visible through both.
     */
    private Collection<LimitInfo> limits;
    /**
     * Likewise shared by getDeductibles and the deprecated getDeductiblesInfo.
     */
    private Collection<DeductibleInfo> deductibles;
    /**
     * A Boolean rather than boolean, so it can be null for not set besides true and false;
     * unboxing a null into a boolean would throw.
     */
    private Boolean haveScheduleItemId;
    private String coverLevelCd;

    /**
     * All fields start null.
     */
    public CoverageInfoDto() {
    }

    public CoverageInfoDto(String coverageCd) {
        this.coverageCd = coverageCd;
    }

    /**
     * Sets only the code, oid and the deprecated amounts; limits and deductibles stay null, so
     * getLimits returns null for objects built this way.
     */
    public CoverageInfoDto(String coverageCd, String oid, BigDecimal limitAmount, BigDecimal deductibleAmount) {
        this.coverageCd = coverageCd;
        this.oid = oid;
        this.limitAmount = limitAmount;
        this.deductibleAmount = deductibleAmount;
    }

    public CoverageInfoDto(String coverageCd, String oid, BigDecimal limitAmount, BigDecimal deductibleAmount, String productCd) {
        // Delegates the first four arguments to the four-argument constructor, then adds the
        // product code.
        this(coverageCd, oid, limitAmount, deductibleAmount);
        this.productCd = productCd;
    }

    public String getCoverageCd() {
        return coverageCd;
    }

    public void setCoverageCd(String coverageCd) {
        this.coverageCd = coverageCd;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** @deprecated Use {@link #getLimits()} instead */
    @Deprecated
    public BigDecimal getLimitAmount() {
        return limitAmount;
    }

    /** @deprecated Use instead {@link #getLimits()} */
    @Deprecated
    public void setLimitAmount(BigDecimal limitAmount) {
        this.limitAmount = limitAmount;
    }

    /** @deprecated Use {@link #getDeductibles()} instead */
    @Deprecated
    public BigDecimal getDeductibleAmount() {
        return deductibleAmount;
    }

    /** @deprecated Use instead {@link #getDeductibles()} */
    @Deprecated
    public void setDeductibleAmount(BigDecimal deductibleAmount) {
        this.deductibleAmount = deductibleAmount;
    }

    public Boolean getHaveScheduleItemId() {
        return haveScheduleItemId;
    }

    public void setHaveScheduleItemId(Boolean haveScheduleItemId) {
        this.haveScheduleItemId = haveScheduleItemId;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public String getSubCoverageCd() {
        return subCoverageCd;
    }

    public void setSubCoverageCd(String subCoverageCd) {
        this.subCoverageCd = subCoverageCd;
    }

    /** @deprecated Use instead {@link #getLimits()} */
    @Deprecated
    public BigDecimal getAdditionalLimitAmount() {
        return additionalLimitAmount;
    }

    /** @deprecated Use instead {@link #setLimits(Collection)} */
    @Deprecated
    public void setAdditionalLimitAmount(BigDecimal additionalLimitAmount) {
        // Writes a third amount, separate from limitAmount and from the limits collection.
        this.additionalLimitAmount = additionalLimitAmount;
    }

    /**
     * The list reference is stored and returned as is, so changes made by either side show in the
     * other.
     */
    public List<PremiumDto> getPremiums() {
        return premiums;
    }

    public void setPremiums(List<PremiumDto> premiums) {
        this.premiums = premiums;
    }

    /**
     * May be null when never set, rather than empty.
     */
    public Collection<LimitInfo> getLimits() {
        return limits;
    }

    public void setLimits(Collection<LimitInfo> limits) {
        this.limits = limits;
    }

    public Collection<DeductibleInfo> getDeductibles() {
        return deductibles;
    }

    public void setDeductibles(Collection<DeductibleInfo> deductibles) {
        this.deductibles = deductibles;
    }

    /** @deprecated use instead {@link #getLimits()} */
    @Deprecated
    public Collection<LimitInfo> getLimitsInfo() {
        return limits;
    }

    /** @deprecated use instead {@link #setLimits(Collection)} */
    @Deprecated
    public void setLimitsInfo(Collection<LimitInfo> limitsInfo) {
        this.limits = limitsInfo;
    }

    /** @deprecated use instead {@link #getDeductibles()} */
    @Deprecated
    public Collection<DeductibleInfo> getDeductiblesInfo() {
        return deductibles;
    }

    /** @deprecated use instead {@link #setDeductibles(Collection)} */
    @Deprecated
    public void setDeductiblesInfo(Collection<DeductibleInfo> deductiblesInfo) {
        this.deductibles = deductiblesInfo;
    }

    public String getCoverLevelCd() {
        return coverLevelCd;
    }

    public void setCoverLevelCd(String coverLevelCd) {
        this.coverLevelCd = coverLevelCd;
    }
}
