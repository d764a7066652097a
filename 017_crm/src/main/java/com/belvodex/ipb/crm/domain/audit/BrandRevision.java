/*
 * Audit revision entity that records a brand code string and inherits its RevisionInfo link from
 * BaseEntityRevision.
 */
package com.belvodex.ipb.crm.domain.audit;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * Audited revision of a brand.
 */
@Entity
@CanInvoke
@CanExtend
public class BrandRevision extends BaseEntityRevision implements Observable {

    private static final long serialVersionUID = -3371325788731270686L;

    /**
     * The column length caps the code string at 1024 characters.
     */
    @Column(length = 1024)
    private String brandCd;
    
    /**
     * @return <code>String</code> brand code
     */
    public String getBrandCd() {
        return brandCd;
    }

    /**
     * @param brandCd brand code
     */
    public void setBrandCd(String brandCd) {
        this.brandCd = brandCd;
    }
}
