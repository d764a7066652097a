/*
 * Abstract JPA entity base for each payment method's details, holding the shared profile id,
 * country code and payor data. Subclasses must supply equality, copying, expiry and method naming,
 * plus the key and default text from which getPresentationString builds a localized label. That
 * label is read from the bundle named by getResourceBundle, which subclasses may override to point
 * at their own bundle.
 */
package com.belvodex.ipb.base.billing.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Transient;

@Entity
@CanInvoke
@CanExtend
public abstract class PaymentDetails extends BaseEntity {

    private static final long serialVersionUID = -7448005983351628099L;

    @Column(length = 50)
    private String profileId;
    protected static final String RESOURCE_NAME = "META-INF/bundles/com/belvodex/ipb/base/billing/domain/PaymentDetails";

    /**
     * Transient, so the country code lives only in memory and is never written to the table.
     */
    @Transient
    private String countryCd;

    /**
     * Cascade ALL makes persisting, merging or removing these details do the same to the linked
     * payor row.
     */
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn
    private PayorDetails payorDetails;

    private Boolean isPayorDifferent;

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getCountryCd() {
        return countryCd;
    }

    public void setCountryCd(String countryCd) {
        this.countryCd = countryCd;
    }

    public abstract PaymentDetails createNewCopy();

    @Deprecated
    public abstract PaymentMethodType getPaymentMethodType();

    @Deprecated
    public abstract String getPaymentMethod();

    public abstract String getPaymentMethodName();

    /**
     * Declared abstract so each concrete payment type must define its own equality.
     */
    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();

    public String getPresentationString() {
        return ResourceBundleUtils.getString(getResourceBundle(), getPresentationStringKey(), getPresentationStringDefaultValue());
    }

    public String getResourceBundle() {
        return RESOURCE_NAME;
    }

    public abstract String getPresentationStringKey();

    public abstract String getPresentationStringDefaultValue();

    /**
     * @return object hash code
     */
    public int getHashCode() {
        // Delegates to the subclass hashCode, so the value changes whenever the fields that
        // hashCode reads change.
        return hashCode();
    }

    public abstract boolean getExpired();

    public PayorDetails getPayorDetails() {
        return payorDetails;
    }


    public void setPayorDetails(PayorDetails payorDetails) {
        this.payorDetails = payorDetails;
    }

    public Boolean getPayorDifferent() {
        return isPayorDifferent;
    }

    public void setPayorDifferent(Boolean payorDifferent) {
        isPayorDifferent = payorDifferent;
    }
}
