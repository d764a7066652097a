/*
 * Entity extending AmountSelection with an optional whole-number salary multiplier, which
 * SalaryMultiplierRangeSelection and SalaryMultiplierMultSelection build on.
 */
package com.belvodex.ipb.policy.group.domain.benefit.selection;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;
import javax.validation.constraints.Min;

@Entity
@CanInvoke
@CanExtend
public class SalaryMultiplierSelection extends AmountSelection {

    private static final long serialVersionUID = -5530676873977839007L;

    /**
     * Null and 0 both pass validation; as an Integer it cannot hold fractional multipliers such as
     * 1.5.
     */
    @Min(0)
    private Integer salaryMultiplier;

    public Integer getSalaryMultiplier() {
        return salaryMultiplier;
    }

    public void setSalaryMultiplier(Integer salaryMultiplier) {
        this.salaryMultiplier = salaryMultiplier;
    }

}
