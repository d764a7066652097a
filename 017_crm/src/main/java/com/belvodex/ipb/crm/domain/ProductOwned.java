/*
 * Holds one product a customer has: its code, the carrier and the expiration date, persisted as a
 * JPA entity. Equality and hashing go by value over those three fields, so two separately loaded
 * or newly built instances with the same values count as equal.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A product the customer holds (possibly with another carrier), as owned-product information of the customer.
 */
@Entity
@CanInvoke
@CanExtend
public class ProductOwned extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 20)
    private String productCd;

    @Column(length = 255)
    private String carrierName;

    /**
     * DATE keeps only the calendar day, so any time of day set here is not stored.
     */
    @Temporal(TemporalType.DATE)
    private Date expirationDate;

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * The exact class check means an instance of a subclass is never equal to a plain
     * ProductOwned, even with the same three values. The id and other inherited state are not
     * compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        ProductOwned rhs = (ProductOwned) obj;
        return new EqualsBuilder().append(productCd, rhs.productCd).append(carrierName, rhs.carrierName)
                .append(expirationDate, rhs.expirationDate).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes.
        // Changing any of them on an object already held in a HashSet, or used as a map key,
        // leaves it filed under the old hash.
        return new HashCodeBuilder(17, 37).append(productCd).append(carrierName).append(expirationDate).toHashCode();
    }
}
