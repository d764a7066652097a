/*
 * JPA entity for one NAICS code entry: it keeps the inherited code and value and adds the code of
 * its industry group, stored in the parentLookupCode column.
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
public class NAICSCodeLookup extends CodeValueLookup {

    private static final long serialVersionUID = -1L;
    
    /**
     * Parent code; TreeLookupTemplate filters on it when naicsIndustryGroup is passed as
     * parentLookupName.
     */
    @Column(name = "parentLookupCode")
    private String naicsIndustryGroup;

    
    /**
     * @return the naicsIndustryGroup
     */
    public String getNaicsIndustryGroup() {
        return naicsIndustryGroup;
    }

    
    /**
     * @param naicsIndustryGroup the naicsIndustryGroup to set
     */
    public void setNaicsIndustryGroup(String naicsIndustryGroup) {
        this.naicsIndustryGroup = naicsIndustryGroup;
    }
}
