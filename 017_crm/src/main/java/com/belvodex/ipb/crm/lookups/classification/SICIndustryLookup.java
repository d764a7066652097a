/*
 * JPA entity for one SIC industry entry, storing the code of its division in parentLookupCode next
 * to the inherited code and value.
 */
package com.belvodex.ipb.crm.lookups.classification;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValueLookup;

import javax.persistence.Column;
import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class SICIndustryLookup extends CodeValueLookup {

    private static final long serialVersionUID = -1L;

    /**
     * Reached in queries as lookupValue.sicDivision, so sicDivision is the value a
     * parentLookupName filter must carry.
     */
    @Column(name = "parentLookupCode")
    private String sicDivision;

    /**
     * @return the sicDivision
     */
    public String getSicDivision() {
        return sicDivision;
    }

    /**
     * @param sicDivision the sicDivision to set
     */
    public void setSicDivision(String sicDivision) {
        this.sicDivision = sicDivision;
    }

}
