/*
 * Holds a billing account's amounts, policy numbers and due-day figures, and derives a Date from
 * the integer due day. Both constructors reach resetDueDate through the seven-argument one.
 * resetDueDate turns currentDueDate into a day of the current month via dayOfCurrentMonth and
 * hands it to DateUtils.constructLatestDueDate. The longer constructor then fills in prior due,
 * total due, account type and bill due day, while externalCustomerNumber is set only through its
 * setter.
 */
package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.crm.domain.CustomerBillingAccountType;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Represents a billing account.
 */
@CanExtend
@CanInvoke
public class BillingAccountDTO extends BaseDTO {
    /**
     * Defaults to PERSONAL for the seven-argument constructor; the eleven-argument one overwrites
     * it, even with null.
     */
    private CustomerBillingAccountType accountType = CustomerBillingAccountType.PERSONAL;
    private String accountNumber;
    private Integer currentDueDate;
    /**
     * Derived from currentDueDate by resetDueDate; it stays null when currentDueDate is null at
     * construction.
     */
    private Date currentDueDateAsDate;
    private Money currentDueAmount;
    private Money totalPaid;
    private Money priorDue;
    private Money totalDue;
    private List<String> policyNumbers;
    private Money unpaidBalance;
    private String billDueDay;
    private String externalCustomerNumber;

    public BillingAccountDTO(Long id, String accountNumber, Money totalPaid, Money unpaidBalance, Integer currentDueDate,
            Money currentDueAmount, List<String> policyNumbers) {
        super(id);
        this.accountNumber = accountNumber;
        this.totalPaid = totalPaid;
        this.unpaidBalance = unpaidBalance;
        this.currentDueDate = currentDueDate;
        this.currentDueAmount = currentDueAmount;
        this.policyNumbers = policyNumbers;
        // Runs last so that the due-day field is already assigned; the longer constructor's extra
        // fields do not affect the result.
        resetDueDate();
    }

    public BillingAccountDTO(Long id, String accountNumber, Money totalPaid, Money unpaidBalance, Integer currentDueDate,
            Money currentDueAmount, List<String> policyNumbers,
            Money priorDue, Money totalDue, CustomerBillingAccountType accountType, String billDueDay) {
        this(id, accountNumber, totalPaid, unpaidBalance, currentDueDate, currentDueAmount, policyNumbers);
        this.priorDue = priorDue;
        this.totalDue = totalDue;
        this.accountType = accountType;
        this.billDueDay = billDueDay;

    }

    public void resetDueDate() {
        // A null due day leaves currentDueDateAsDate untouched rather than clearing it, and the
        // check also guards the unboxing into the int parameter.
        if (currentDueDate != null) {
            currentDueDateAsDate = DateUtils.constructLatestDueDate(dayOfCurrentMonth(currentDueDate));
        }
    }

    /**
     * The given day of the current month; a day past the month's end is its last day.
     */
    private static Date dayOfCurrentMonth(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.getCurrentDate());
        // Clamps to the month's length: day 31 in a 30-day month gives 30, and in a 28-day
        // February gives 28. Values of 0 or below are not clamped, and the default lenient
        // Calendar moves them into the previous month, so 0 yields that month's last day.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTime();
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public Money getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(Money totalPaid) {
        this.totalPaid = totalPaid;
    }

    public Money getUnpaidBalance() {
        return unpaidBalance;
    }

    public void setUnpaidBalance(Money unpaidBalance) {
        this.unpaidBalance = unpaidBalance;
    }

    public Integer getCurrentDueDate() {
        return currentDueDate;
    }

    /**
     * This does not refresh currentDueDateAsDate; call resetDueDate afterwards to keep the two in
     * step.
     */
    public void setCurrentDueDate(Integer currentDueDate) {
        this.currentDueDate = currentDueDate;
    }

    public Money getCurrentDueAmount() {
        return currentDueAmount;
    }

    public void setCurrentDueAmount(Money currentDueAmount) {
        this.currentDueAmount = currentDueAmount;
    }

    public Date getCurrentDueDateAsDate() {
        return currentDueDateAsDate;
    }

    /**
     * Overwrites the derived date directly, and a later resetDueDate with a non-null due day
     * replaces it again.
     */
    public void setCurrentDueDateAsDate(Date currentDueDateAsDate) {
        this.currentDueDateAsDate = currentDueDateAsDate;
    }

    public List<String> getPolicyNumbers() {
        return policyNumbers;
    }

    public void setPolicyNumbers(List<String> policyNumbers) {
        this.policyNumbers = policyNumbers;
    }

    public Money getPriorDue() {
        return priorDue;
    }

    public void setPriorDue(Money priorDue) {
        this.priorDue = priorDue;
    }

    public Money getTotalDue() {
        return totalDue;
    }

    public void setTotalDue(Money totalDue) {
        this.totalDue = totalDue;
    }

    public CustomerBillingAccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(CustomerBillingAccountType accountType) {
        this.accountType = accountType;
    }

    public String getBillDueDay() {
        return billDueDay;
    }

    public void setBillDueDay(String billDueDay) {
        this.billDueDay = billDueDay;
    }

    public String getExternalCustomerNumber() {
        return externalCustomerNumber;
    }

    public void setExternalCustomerNumber(String externalCustomerNumber) {
        this.externalCustomerNumber = externalCustomerNumber;
    }
}
