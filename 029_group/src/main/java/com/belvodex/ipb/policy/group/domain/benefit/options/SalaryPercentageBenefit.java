/*
 * Persistent benefit option that holds one salary percentage, alongside the minimum and maximum
 * amounts it inherits.
 */
package com.belvodex.ipb.policy.group.domain.benefit.options;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.math.BigDecimal;

import javax.persistence.Entity;

// Setters fire property change events through the woven PropertySupportAspect.
@Entity
@CanInvoke
@CanExtend
public class SalaryPercentageBenefit extends SalaryPercentageBenefitRestriction {

    /**
     * Null until set; the setter stores any value unchecked.
     */
    private BigDecimal salaryPercentage;

    public BigDecimal getSalaryPercentage() {
        return salaryPercentage;
    }

    public void setSalaryPercentage(BigDecimal salaryPercentage) {
        this.salaryPercentage = salaryPercentage;
    }

}
