/*
 * JPA entity for one NAICS industry group entry: the inherited code and value plus the code of its
 * parent sub-sector, stored in the parentLookupCode column.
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
public class NAICSIndustryGroupLookup extends CodeValueLookup {

    private static final long serialVersionUID = -1L;
    /**
     * A null here lets the entry pass any parent filter that TreeLookupTemplate builds on this
     * property.
     */
    @Column(name = "parentLookupCode")
    private String naicsSubSector;

    
    /**
     * @return the naicsSubSector
     */
    public String getNaicsSubSector() {
        return naicsSubSector;
    }

    
    /**
     * @param naicsSubSector the naicsSubSector to set
     */
    public void setNaicsSubSector(String naicsSubSector) {
        this.naicsSubSector = naicsSubSector;
    }
}
