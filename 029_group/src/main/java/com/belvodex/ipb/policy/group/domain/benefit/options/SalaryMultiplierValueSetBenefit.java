/*
 * Persistent benefit option that limits the salary multiplier to a set of integer values, loaded
 * eagerly from its own SalaryMultiplier table joined on FK_NAME. The getter creates an empty
 * sorted set on first use, and the values can also be read as one comma-separated string.
 */
package com.belvodex.ipb.policy.group.domain.benefit.options;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Set;
import java.util.TreeSet;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;

import org.apache.commons.lang3.StringUtils;

// Setters fire property change events through the woven PropertySupportAspect.
@Entity
@CanInvoke
@CanExtend
public class SalaryMultiplierValueSetBenefit extends SalaryMultiplierBenefitRestriction {

    private static final long serialVersionUID = 4890002666286447378L;

    private static final String FK_NAME = "SalaryMultValueSetBenefit_ID";

    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "SalaryMultiplier", joinColumns = @JoinColumn(name = FK_NAME))
    @Column(name = "salaryMultiplier")
    private Set<Integer> salaryMultiplierSet;

    /**
     * Returns the live set, so callers add or remove values directly; a new TreeSet keeps them in
     * ascending order.
     */
    public Set<Integer> getSalaryMultiplierSet() {
        if (salaryMultiplierSet == null) {
            salaryMultiplierSet = new TreeSet<>();
        }
        return salaryMultiplierSet;
    }

    /**
     * Reads the field rather than the getter, so the order follows the stored set; {1, 3, 2} in a
     * TreeSet gives "1, 2, 3".
     */
    public String getSalaryMultiplierMultValues() {
        return StringUtils.join(salaryMultiplierSet, ", ");
    }

    /**
     * Keeps the caller's set itself, with that set's own ordering.
     */
    public void setSalaryMultiplierSet(Set<Integer> salaryMultiplierSet) {
        this.salaryMultiplierSet = salaryMultiplierSet;
    }
}
