/*
 * JPA entity for one NAICS sub-sector entry, adding the code of the sector it belongs to alongside
 * the inherited code and value.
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
public class NAICSSubSectorLookup extends CodeValueLookup {

    private static final long serialVersionUID = -1L;

    /**
     * Every lookup entity in this package maps its parent code to this same column, whatever the
     * field is called.
     */
    @Column(name = "parentLookupCode")
    private String naicsSector;

    
    /**
     * @return the naicsSector
     */
    public String getNaicsSector() {
        return naicsSector;
    }

    
    /**
     * @param naicsSector the naicsSector to set
     */
    public void setNaicsSector(String naicsSector) {
        this.naicsSector = naicsSector;
    }
}
