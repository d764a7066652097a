/*
 * Persisted employment record of a participant, adding job, pay and hire fields to
 * ParticipationDetails. A class-level constraint validates the whole object and reports the
 * message key crm00114 on failure. The setters check nothing, so invalid combinations are caught
 * only when that validation runs.
 */
package com.belvodex.ipb.crm.domain.groupbenefits;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.validation.RehireDateLessThenHireDate;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The employment of a participant with the sponsoring business: position, pay and hire dates.
 */
@Entity
@RehireDateLessThenHireDate(message = "{crm00114}")
@CanInvoke
@CanExtend
public class EmploymentDetails extends ParticipationDetails {

    private static final long serialVersionUID = 1L;

    /**
     * The four identifiers are strings of up to 50 characters, not relations, so no link to a
     * department, division or location row is enforced.
     */
    @Column(length = 50)
    private String employeeId;

    @Column(length = 50)
    private String departmentId;

    @Column(length = 50)
    private String divisionId;

    @Column(length = 50)
    private String locationId;

    @Column(length = 255)
    private String jobTitle;

    @Column(length = 50)
    private String jobCode;

    /**
     * Employment type and status are plain code strings of up to 20 characters, unlike payType,
     * which is an enum.
     */
    @Column(length = 20)
    private String employmentType;

    @Column(length = 20)
    private String employmentStatus;

    /**
     * Stored as the constant's name, so renaming a PayType constant breaks the reading of existing
     * rows.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private PayType payType;

    /**
     * Payroll frequency and pay class are plain code strings and are not checked against payType
     * here.
     */
    @Column(length = 20)
    private String payrollFrequency;

    @Column(length = 20)
    private String payClass;

    /**
     * BigDecimal keeps money amounts exact in decimal. No precision or scale is set, so the column
     * size follows the JPA provider's default.
     */
    private BigDecimal salaryAmount;

    /**
     * Salary and hourly wage are both kept. Nothing in this class requires exactly one of them or
     * ties either to payType.
     */
    private BigDecimal hourlyWage;

    /**
     * DATE stores only the calendar day for both hire dates.
     */
    @Temporal(TemporalType.DATE)
    private Date originalHireDate;

    @Temporal(TemporalType.DATE)
    private Date rehireDate;

    /**
     * Boolean wrappers, so each flag can be null as well as true or false.
     */
    private Boolean expatriate;

    private Boolean unionMember;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    public String getEmploymentType() {
        return employmentType;
    }

    public void setEmploymentType(String employmentType) {
        this.employmentType = employmentType;
    }

    public String getEmploymentStatus() {
        return employmentStatus;
    }

    public void setEmploymentStatus(String employmentStatus) {
        this.employmentStatus = employmentStatus;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public String getPayrollFrequency() {
        return payrollFrequency;
    }

    public void setPayrollFrequency(String payrollFrequency) {
        this.payrollFrequency = payrollFrequency;
    }

    public String getPayClass() {
        return payClass;
    }

    public void setPayClass(String payClass) {
        this.payClass = payClass;
    }

    public BigDecimal getSalaryAmount() {
        return salaryAmount;
    }

    public void setSalaryAmount(BigDecimal salaryAmount) {
        this.salaryAmount = salaryAmount;
    }

    public BigDecimal getHourlyWage() {
        return hourlyWage;
    }

    public void setHourlyWage(BigDecimal hourlyWage) {
        this.hourlyWage = hourlyWage;
    }

    public Date getOriginalHireDate() {
        return originalHireDate;
    }

    public void setOriginalHireDate(Date originalHireDate) {
        this.originalHireDate = originalHireDate;
    }

    public Date getRehireDate() {
        return rehireDate;
    }

    public void setRehireDate(Date rehireDate) {
        this.rehireDate = rehireDate;
    }

    public Boolean getExpatriate() {
        return expatriate;
    }

    public void setExpatriate(Boolean expatriate) {
        this.expatriate = expatriate;
    }

    public Boolean getUnionMember() {
        return unionMember;
    }

    public void setUnionMember(Boolean unionMember) {
        this.unionMember = unionMember;
    }
}
