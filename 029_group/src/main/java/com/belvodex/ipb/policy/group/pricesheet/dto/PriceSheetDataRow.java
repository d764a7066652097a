/*
 * Represents one parsed data row of a price sheet. Coverage and class group name are fixed at
 * construction, while subgroup, gender, tobacco, age band, tier, effective dates, rate and source
 * row number are optional. A row is made only through the nested Builder, whose values the private
 * constructor copies field by field. The builder creates the validation message list empty and
 * hands over that same object, so checks can append to it through getValidationMessages after
 * build.
 */
package com.belvodex.ipb.policy.group.pricesheet.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@CanInvoke
public class PriceSheetDataRow implements PriceSheetRow {

    /**
     * These are the only two values the builder requires, and both are final on the row.
     */
    private final String coverageName;
    private final String classGroupName;
    private String subgroupName;
    private String subgroupType;
    private String gender;
    private String tobacco;

    private Integer minAge;
    private Integer maxAge;

    private String tier;

    private Date effectiveFrom;
    private Date effectiveTo;

    private BigDecimal rate;

    /**
     * Stored as given to the builder; getRowNumber adds one on read.
     */
    private int rowNumber;

    private List<String> validationMessages;

    @CanInvoke
    public static class Builder {
        private final String coverageName;
        private final String classGroupName;
        private String subgroupName;
        private String subgroupType;
        private String gender;
        private String tobacco;
        
        private Integer minAge;
        private Integer maxAge;

        private String tier;

        private Date effectiveFrom;
        private Date effectiveTo;

        private BigDecimal rate;

        private int rowNumber;

        private List<String> validationMessages;

        /**
         * Creates the message list here, so every built row has a non-null list even though no
         * with-method sets messages.
         */
        public Builder(String coverageName, String classGroupName) {
            this.coverageName = coverageName;
            this.classGroupName = classGroupName;
            this.validationMessages = new ArrayList<>();
        }

        public Builder withSubgroupName(String subgroupName) {
            this.subgroupName = subgroupName;
            return this;
        }

        public Builder withSubgroupType(String subgroupType) {
            this.subgroupType = subgroupType;
            return this;
        }

        public Builder withGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder withTobacco(String tobacco) {
            this.tobacco = tobacco;
            return this;
        }

        public Builder withMinAge(Integer minAge) {
            this.minAge = minAge;
            return this;
        }

        public Builder withMaxAge(Integer maxAge) {
            this.maxAge = maxAge;
            return this;
        }

        public Builder withTier(String tier) {
            this.tier = tier;
            return this;
        }

        public Builder withEffectiveFrom(Date effectiveFrom) {
            this.effectiveFrom = effectiveFrom;
            return this;
        }

        public Builder withEffectiveTo(Date effectiveTo) {
            this.effectiveTo = effectiveTo;
            return this;
        }

        public Builder withRate(BigDecimal rate) {
            this.rate = rate;
            return this;
        }

        /**
         * Pass the number as the parser counts it; the row reports it one higher.
         */
        public Builder withRowNumber(int rowNumber) {
            this.rowNumber = rowNumber;
            return this;
        }

        /**
         * Each call makes a new row, but rows built from one builder share its message list.
         */
        public PriceSheetDataRow build() {
            return new PriceSheetDataRow(this);
        }
    }
    
    /**
     * Copies every builder field, so later changes to the builder's scalar fields do not reach an
     * already built row.
     */
    private PriceSheetDataRow(Builder builder) {
	    this.coverageName = builder.coverageName;
	    this.classGroupName = builder.classGroupName;
	    this.subgroupName = builder.subgroupName;
	    this.subgroupType = builder.subgroupType;
	    this.gender = builder.gender;
	    this.tobacco = builder.tobacco;
	    this.minAge = builder.minAge;
	    this.maxAge = builder.maxAge;
	    this.tier = builder.tier;
	    this.effectiveFrom = builder.effectiveFrom;
	    this.effectiveTo = builder.effectiveTo;
	    this.rate = builder.rate;
	    this.rowNumber = builder.rowNumber;
	    this.validationMessages = builder.validationMessages;
    }
    
    @Override
    public String getCoverageName() {
        return coverageName;
    }

    @Override
    public String getClassGroupName() {
        return classGroupName;
    }

    @Override
    public String getSubgroupName() {
        return subgroupName;
    }

    @Override
    public String getSubgroupType() {
        return subgroupType;
    }

    /**
     * Gender and the getters after it are not part of PriceSheetRow and are reached only through
     * this concrete type.
     */
    public String getGender() {
        return gender;
    }

    public String getTobacco() {
        return tobacco;
    }

    public Integer getMinAge() {
        return minAge;
    }

    public Integer getMaxAge() {
        return maxAge;
    }

    public String getTier() {
        return tier;
    }

    public Date getEffectiveFrom() {
        return effectiveFrom;
    }

    public Date getEffectiveTo() {
        return effectiveTo;
    }

    public BigDecimal getRate() {
        return rate;
    }

    /**
     * Returns the stored number plus one. A row built with withRowNumber(4) reports 5, and one
     * never given a number reports 1.
     */
    public int getRowNumber() {
        return rowNumber + 1;
    }

    /**
     * Returns the live list shared with the builder, not a copy.
     */
    public List<String> getValidationMessages() {
        return validationMessages;
    }

}
