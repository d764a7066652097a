/*
 * Plain mutable holder for a policy's payment summary: product type and policy number, total
 * premium, current term, balance, payment plan, the next and last payment amounts with their due
 * dates, and the payment method. Every field starts null and each accessor simply reads or writes
 * it, with no validation or derived values. Consistency between amounts such as balance and total
 * premium is left to whoever fills it.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.math.BigDecimal;
import java.util.Date;

@CanInvoke
public class PolicyPaymentTypeDto {

    private String productType;

    private String policyNumber;

    private BigDecimal totalPremium;

    /**
     * Term, plan and method are free strings; no format or code check happens here.
     */
    private String currentTerm;

    private BigDecimal balance;

    private String paymentPlan;

    private BigDecimal nextPayment;

    /**
     * Date setters store the caller's object by reference, so mutating the passed Date later also
     * changes the value seen through this DTO.
     */
    private Date nextPaymentDue;

    private Date lastPaymentDue;

    private BigDecimal lastPayment;

    private String paymentMethod;

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public BigDecimal getTotalPremium() {
        return totalPremium;
    }

    public void setTotalPremium(BigDecimal totalPremium) {
        this.totalPremium = totalPremium;
    }

    public String getCurrentTerm() {
        return currentTerm;
    }

    public void setCurrentTerm(String currentTerm) {
        this.currentTerm = currentTerm;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public String getPaymentPlan() {
        return paymentPlan;
    }

    public void setPaymentPlan(String paymentPlan) {
        this.paymentPlan = paymentPlan;
    }

    public BigDecimal getNextPayment() {
        return nextPayment;
    }

    public void setNextPayment(BigDecimal nextPayment) {
        this.nextPayment = nextPayment;
    }

    public Date getNextPaymentDue() {
        return nextPaymentDue;
    }

    public void setNextPaymentDue(Date nextPaymentDue) {
        this.nextPaymentDue = nextPaymentDue;
    }

    public Date getLastPaymentDue() {
        return lastPaymentDue;
    }

    public void setLastPaymentDue(Date lastPaymentDue) {
        this.lastPaymentDue = lastPaymentDue;
    }

    public BigDecimal getLastPayment() {
        return lastPayment;
    }

    public void setLastPayment(BigDecimal lastPayment) {
        this.lastPayment = lastPayment;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
