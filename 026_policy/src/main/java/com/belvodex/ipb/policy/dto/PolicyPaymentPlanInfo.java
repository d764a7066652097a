/*
 * Holds one payment plan option: a code and name, a rating-factor flag, the down payment, the
 * installment amount and the number of installments. The constructor is private, so instances come
 * only from the nested builder. The builder collects values through chained setters and passes
 * them all to the constructor in createPolicyPaymentPlanInfo. After creation, the public setters
 * still let any field change.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;

import java.math.BigDecimal;

@Internal
public class PolicyPaymentPlanInfo {
    private String code;

    private String name;

    private Boolean ratingFactor;

    private BigDecimal downPayment;

    private BigDecimal installment;

    private int installmentNumber;

    /**
     * Private so that the builder is the only way to construct; arguments are taken by position,
     * so the builder's call must keep this exact order.
     */
    private PolicyPaymentPlanInfo(String code, String name, Boolean ratingFactor, BigDecimal downPayment,
            BigDecimal installment, int installmentNumber) {
        this.code = code;
        this.name = name;
        this.ratingFactor = ratingFactor;
        this.downPayment = downPayment;
        this.installment = installment;
        this.installmentNumber = installmentNumber;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the boxed value, which is null when never set; unboxing it into a boolean in that
     * case throws NullPointerException.
     */
    public Boolean isRatingFactor() {
        return ratingFactor;
    }

    public void setRatingFactor(Boolean ratingFactor) {
        this.ratingFactor = ratingFactor;
    }

    public BigDecimal getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(BigDecimal downPayment) {
        this.downPayment = downPayment;
    }

    public BigDecimal getInstallment() {
        return installment;
    }

    public void setInstallment(BigDecimal installment) {
        this.installment = installment;
    }

    public int getInstallmentNumber() {
        return installmentNumber;
    }

    public void setInstallmentNumber(int installmentNumber) {
        this.installmentNumber = installmentNumber;
    }

    /**
     * Fields start null, and installmentNumber 0, until set; each setter returns this so calls
     * chain, for example setCode(c).setInstallmentNumber(12).createPolicyPaymentPlanInfo().
     */
    @CanInvoke
    public static class PolicyPaymentPlanInfoBuilder {
        private String code;

        private String name;

        private Boolean ratingFactor;

        private BigDecimal downPayment;

        private BigDecimal installment;

        private int installmentNumber;

        public PolicyPaymentPlanInfoBuilder setCode(String code) {
            this.code = code;
            return this;
        }

        public PolicyPaymentPlanInfoBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public PolicyPaymentPlanInfoBuilder setRatingFactor(Boolean ratingFactor) {
            this.ratingFactor = ratingFactor;
            return this;
        }

        public PolicyPaymentPlanInfoBuilder setDownPayment(BigDecimal downPayment) {
            this.downPayment = downPayment;
            return this;
        }

        public PolicyPaymentPlanInfoBuilder setInstallment(BigDecimal installment) {
            this.installment = installment;
            return this;
        }

        public PolicyPaymentPlanInfoBuilder setInstallmentNumber(int installmentNumber) {
            this.installmentNumber = installmentNumber;
            return this;
        }

        /**
         * Copies the builder's current values into a new instance on each call, so one builder can
         * produce several plans, and later setter calls on it do not affect plans already built.
         */
        public PolicyPaymentPlanInfo createPolicyPaymentPlanInfo() {
            return new PolicyPaymentPlanInfo(code, name, ratingFactor, downPayment, installment, installmentNumber);
        }
    }
}
