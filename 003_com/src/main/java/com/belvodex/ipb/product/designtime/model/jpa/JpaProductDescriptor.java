/*
 * Stores a product descriptor as a JPA entity and exposes it through the ProductDescriptor
 * interface: code, version, type, name, the lobCd, subLobCd and broadLobCd codes, country, storage
 * mode, currencies and two dates. Most members are plain getters and setters over columns. The
 * availability term is an embedded JpaTerm whose two dates become columns of this entity's own
 * table. setAvailabilityTerm copies any Term into a fresh JpaTerm rather than keeping the caller's
 * object.
 */
package com.belvodex.ipb.product.designtime.model.jpa;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.product.commons.ProductType;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.designtime.model.Term;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.ElementCollection;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A stored product descriptor, by product code and version.
 */
@Entity
@Internal
public class JpaProductDescriptor extends BaseEntity implements ProductDescriptor {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty term, so a new descriptor returns a term with null dates rather than
     * null.
     */
    @Embedded
    private JpaTerm availabilityTerm = new JpaTerm();

    /**
     * Kept in a separate collection table tied to this descriptor; the getter returns the live
     * list, so callers edit the currencies in place.
     */
    @ElementCollection
    private List<String> supportedCurrencies = new ArrayList<String>();

    private String productCd;

    private int productVersion;

    /**
     * Stored by constant name, so reordering the ProductType constants leaves stored values valid,
     * but renaming one does not.
     */
    @Enumerated(EnumType.STRING)
    private ProductType productType;

    private String productName;

    private String lobCd;

    private String subLobCd;

    private String broadLobCd;

    private String description;

    /**
     * Stored with date and time of day, not as a date-only value.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date availableForTxDate;

    private String countryCd;

    private String storageMode;

    @Override
    public Term getAvailabilityTerm() {
        return availabilityTerm;
    }

    /**
     * Copies the two dates into a new JpaTerm, because the embedded field must be a JpaTerm while
     * the argument may be any Term; a null term gives a term with both dates null, never a null
     * field. The Date objects themselves are shared with the caller, not copied.
     */
    @Override
    public void setAvailabilityTerm(Term term) {
        availabilityTerm = new JpaTerm();
        availabilityTerm.setEffective(term == null ? null : term.getEffective());
        availabilityTerm.setExpiration(term == null ? null : term.getExpiration());
    }

    @Override
    public List<String> getSupportedCurrencies() {
        return supportedCurrencies;
    }

    @Override
    public String getProductCd() {
        return productCd;
    }

    @Override
    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    @Override
    public int getProductVersion() {
        return productVersion;
    }

    @Override
    public void setProductVersion(int productVersion) {
        this.productVersion = productVersion;
    }

    @Override
    public ProductType getProductType() {
        return productType;
    }

    @Override
    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    @Override
    public String getProductName() {
        return productName;
    }

    @Override
    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public String getLobCd() {
        return lobCd;
    }

    @Override
    public void setLobCd(String lobCd) {
        this.lobCd = lobCd;
    }

    @Override
    public String getSubLobCd() {
        return subLobCd;
    }

    @Override
    public void setSubLobCd(String subLobCd) {
        this.subLobCd = subLobCd;
    }

    @Override
    public String getBroadLobCd() {
        return broadLobCd;
    }

    @Override
    public void setBroadLobCd(String broadLobCd) {
        this.broadLobCd = broadLobCd;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public Date getAvailableForTxDate() {
        return availableForTxDate;
    }

    @Override
    public void setAvailableForTxDate(Date availableForTxDate) {
        this.availableForTxDate = availableForTxDate;
    }

    @Override
    public String getCountryCd() {
        return countryCd;
    }

    @Override
    public void setCountryCd(String countryCd) {
        this.countryCd = countryCd;
    }

    @Override
    public String getStorageMode() {
        return storageMode;
    }

    @Override
    public void setStorageMode(String storageMode) {
        this.storageMode = storageMode;
    }
}
