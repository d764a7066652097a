/*
 * Persistent activity record for copying a product: it keeps the code and version of the source
 * product and the name and code of the new target product. Each field is a plain property filled
 * through its setter and read back through its getter, with no checks between them.
 */
package com.belvodex.ipb.product.activities;

import com.belvodex.ipb.bam.spring.SpringAppActivity;
import com.belvodex.ipb.base.annotations.Internal;

import javax.persistence.Column;
import javax.persistence.Entity;

@Entity
@Internal
public class ProductCopiedEventActivity extends SpringAppActivity {

    /**
     * Column length is capped at 20, so a source code longer than 20 characters will not fit the
     * mapped column when the record is saved.
     */
    @Column(length = 20)
    private String sourceProductCd;

    private double sourceProductVersion;

    /**
     * Has no length setting, so the JPA default column length applies to the target name.
     */
    private String targetProductName;

    /**
     * Capped at 20 characters like the source code, so both product codes share the same column
     * size.
     */
    @Column(length = 20)
    private String targetProductCd;

    public String getSourceProductCd() {
        return sourceProductCd;
    }

    public void setSourceProductCd(String sourceProductCd) {
        this.sourceProductCd = sourceProductCd;
    }

    public double getSourceProductVersion() {
        return sourceProductVersion;
    }

    public void setSourceProductVersion(double sourceProductVersion) {
        this.sourceProductVersion = sourceProductVersion;
    }

    public String getTargetProductCd() {
        return targetProductCd;
    }

    public void setTargetProductCd(String targetProductCd) {
        this.targetProductCd = targetProductCd;
    }

    public String getTargetProductName() {
        return targetProductName;
    }

    public void setTargetProductName(String targetProductName) {
        this.targetProductName = targetProductName;
    }
}
