/*
 * Holds a brand reference as three plain values (brand info id, brand id, brand code) persisted in
 * the GroupBrandInfo table. Equality and hashing use all three values and nothing from BaseEntity,
 * while isEmpty looks only at the brand id.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.BrandAware;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Entity
@Table(name = "GroupBrandInfo")
@CanInvoke
@CanExtend
public class GroupBrandInfo extends BaseEntity implements BrandAware, Observable {

    private static final long serialVersionUID = 7863262235394607247L;

    private Long brandInfoId;

    private Long brandId;

    private String brandCd;

    public Long getBrandId() {
        return brandId;
    }

    // Setters are woven by PropertySupportAspect to fire property change events.
    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getBrandInfoId() {
        return brandInfoId;
    }

    public void setBrandInfoId(Long brandInfoId) {
        this.brandInfoId = brandInfoId;
    }
    public String getBrandCd() {
        return brandCd;
    }

    public void setBrandCd(String brandCd) {
        this.brandCd = brandCd;
    }

    @Override
    public boolean equals(Object bi) {
        if (this == bi) {
            return true;
        }
        if (bi == null || getClass() != bi.getClass()) {
            return false;
        }

        GroupBrandInfo that = (GroupBrandInfo) bi;
        // Two instances with the same three values are equal, since nothing from the BaseEntity
        // superclass is compared.
        return new EqualsBuilder()
                .append(brandId, that.brandId)
                .append(brandInfoId, that.brandInfoId)
                .append(brandCd, that.brandCd)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, keeping equal instances on equal hash codes;
        // changing a field after insertion into a hash set moves its bucket.
        return new HashCodeBuilder(17, 37)
                .append(brandId).append(brandInfoId)
                .append(brandCd)
                .toHashCode();
    }

    public boolean isEmpty() {
        // Only brandId decides emptiness: an instance with brandCd set but brandId null still
        // counts as empty.
        if (brandId == null) {
            return true;
        }
        return false;
    }
}
