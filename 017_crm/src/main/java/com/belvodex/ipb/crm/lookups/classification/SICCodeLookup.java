/*
 * JPA entity for one SIC code entry, holding the code of its SIC industry in parentLookupCode
 * beside the inherited code and value.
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
public class SICCodeLookup extends CodeValueLookup {

    private static final long serialVersionUID = -1L;

    /**
     * A parent filter needs sicIndustry, the field name, as parentLookupName, because JPQL uses
     * field names, not column names.
     */
    @Column(name = "parentLookupCode")
    private String sicIndustry;

    public String getSicIndustry() {
        return sicIndustry;
    }

    public void setSicIndustry(String sicIndustry) {
        this.sicIndustry = sicIndustry;
    }
}
