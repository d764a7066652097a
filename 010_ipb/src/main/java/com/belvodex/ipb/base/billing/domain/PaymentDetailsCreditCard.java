/*
 * Credit card payment details persisted as a JPA entity: card type, full name, expiry date,
 * billing address and embedded geo details are stored, while setNumber and setFullNumber keep only
 * the last four digits in the number column. Transient fields hold input such as the full number,
 * security code, expiry month and year and a display type, and several getters fall back from
 * these to stored values. Most setters reject null with IllegalArgumentException. The presentation
 * string joins a localized card type label with the masked number and, when known, the expiry.
 */
package com.belvodex.ipb.base.billing.domain;

import com.belvodex.ipb.base.address.dto.GeoAddressDetails;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Object containing credit card payment details.
 *
 */
@Entity
@CanExtend
public class PaymentDetailsCreditCard extends PaymentDetails {

    public static final String NAME = "creditCard";
    protected static Logger log = LoggerFactory.getLogger(PaymentDetailsCreditCard.class);
    protected static final String MESSAGE_FILE = "META-INF/bundles/com/belvodex/ipb/base/billing/domain/CreditCard";
    private static final long serialVersionUID = -6517749313880626480L;
    /**
     * SimpleDateFormat pattern giving two-digit month and year, used for the expiry shown after
     * the masked number.
     */
    protected static final String EXPIRATION_DATE_FORMAT_PATTERN = "MM/yy";
    /**
     * Bundle key for the word placed before the expiry; it is looked up in the base PaymentDetails
     * bundle, not in MESSAGE_FILE.
     */
    protected static final String EXPIRED = "expiring";
    /**
     * Four asterisks placed before the stored last digits to form the masked number.
     */
    protected static final String PREFIX = "****";

    @Column(name = "cardType")
    private String type;

    /**
     * Stored through the Jasypt encrypted string Hibernate type, so the column holds ciphertext of
     * the value kept in number.
     */
    @Column(name = "cardNumber")
    @Type(type = "org.jasypt.hibernate.type.EncryptedStringType", parameters = {
            @Parameter(name = "algorithm", value = "PBEWithMD5AndDES"),
            @Parameter(name = "password", value = "ENCRYPTION_PASSWORD_PLACEHOLDER") })
    private String number;

    @Column(name = "cardFullName")
    private String fullName;

    @Temporal(TemporalType.DATE)
    private Date expirationDate;

    private Address billableAddres;

    /**
     * Each embedded geo attribute is mapped to a pmaddr_ prefixed column of this entity's table.
     */
    @Embedded
    @AttributeOverrides({
        @AttributeOverride(name = "addressType", column = @Column(name = "pmaddr_addressType")),
        @AttributeOverride(name = "nationalAddressId", column = @Column(name = "pmaddr_nationalAddressId")),
        @AttributeOverride(name = "latitude", column = @Column(name = "pmaddr_latitude")),
        @AttributeOverride(name = "longitude", column = @Column(name = "pmaddr_longitude")),
        @AttributeOverride(name = "accuracy", column = @Column(name = "pmaddr_accuracy"))
    })
    private GeoAddressDetails paymentMethodGeoDetails;

    /**
     * The transient fields below are never written to the database; they carry input and display
     * values for the current instance only.
     */
    @Transient
    private String securityCode;

    @Transient
    private String fullNumber;

    @Transient
    private String expYear;

    @Transient
    private String expMonth;

    @Transient
    private Boolean dirty;

    @Transient
    private String typeValue;

    public PaymentDetailsCreditCard() {
        super();
    }

    public Boolean getDirty() {
        return dirty;
    }

    public void setDirty(Boolean dirty) {
        this.dirty = dirty;
    }

    public String getExpYear() {
        // An explicitly set year wins; otherwise the year comes from the stored expiration date,
        // or from the current date when none is stored, as the full calendar year.
        if (expYear != null) {
            return expYear;
        }
        Calendar calendar = Calendar.getInstance();
        Date now;
        if (expirationDate != null) {
            calendar.setTime(expirationDate);
        } else {
            now = DateUtils.getCurrentDate();
            calendar.setTime(now);
        }
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    public void setExpYear(String expYear) {
        if (expYear == null) {
            throw new IllegalArgumentException("Expiration year cannot be null");
        }
        this.expYear = expYear;
    }

    public String getExpMonth() {
        if (expMonth != null) {
            return expMonth;
        }
        Calendar calendar = Calendar.getInstance();
        Date now;
        if (expirationDate != null) {
            calendar.setTime(expirationDate);
        } else {
            now = DateUtils.getCurrentDate();
            calendar.setTime(now);
        }
        // Calendar months count from zero, hence the plus one; the result is not zero-padded, so
        // March gives 3 rather than 03.
        return String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }

    public void setExpMonth(String expMonth) {
        if (expMonth == null) {
            throw new IllegalArgumentException("Expiration month cannot be null");
        }
        this.expMonth = expMonth;
    }

    public String getFullNumber() {
        return fullNumber;
    }

    public void setFullNumber(String fullNumber) {
        if (fullNumber == null) {
            throw new IllegalArgumentException("Card number cannot be null");
        }
        // Keeps the whole number only in the transient field and hands it to setNumber, which
        // stores the last four characters.
        this.fullNumber = fullNumber;
        setNumber(fullNumber);
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        if (securityCode == null) {
            throw new IllegalArgumentException("Security code cannot be null");
        }
        this.securityCode = securityCode;
    }

    public Address getBillableAddres() {
        return billableAddres;
    }


    public void setBillableAddres(Address billableAddres) {
        if (billableAddres == null) {
            throw new IllegalArgumentException("Billable address cannot be null");
        }
        this.billableAddres = billableAddres;
    }

    public String getNumber() {
        return number;
    }


    public GeoAddressDetails getPaymentMethodGeoDetails() {
        // A null field yields a fresh empty instance that is not stored, so changes made to it are
        // lost unless passed back through setPaymentMethodGeoDetails.
        return paymentMethodGeoDetails == null ? new GeoAddressDetails() : paymentMethodGeoDetails;
    }

    public void setPaymentMethodGeoDetails(GeoAddressDetails paymentMethodGeoDetails) {
        this.paymentMethodGeoDetails = paymentMethodGeoDetails;
    }


    public void setNumber(String number) {
        if (number == null) {
            throw new IllegalArgumentException("Card number cannot be null");
        }
        // Keeps the last four characters: 1234567812345678 becomes 5678, while an input of three
        // characters or fewer, such as 123, is kept whole.
        this.number = number.length() > 3 ? number.substring(number.length() - 4) : number;
    }

    public String getMaskedNumber() {
        // Built from the stored last digits, so a stored 5678 shows as ****5678.
        return PREFIX + getNumber();
    }

    public void setMaskedNumber(String number) {
        // nothing to do, the masked number is derived from number
    }

    public String getFullName() {
        return fullName;
    }


    public void setFullName(String fullName) {
        if (fullName == null) {
            throw new IllegalArgumentException("Full name cannot be null");
        }
        this.fullName = fullName;
    }


    public Date getExpirationDate() {
        return expirationDate;
    }


    /**
     * Rejects null; the stored value is the date-only form returned by DateUtils, which getExpired
     * later compares against the current date.
     */
    public void setExpirationDate(Date expirationDate) {
        if (expirationDate == null) {
            throw new IllegalArgumentException("Expiration date cannot be null");
        }
        this.expirationDate = DateUtils.truncateDateAndTimeToDateOnly(expirationDate);
    }

    @Override
    public PaymentDetails createNewCopy() {
        PaymentDetailsCreditCard ccCopy = new PaymentDetailsCreditCard();
        // The address is rebuilt with the Address copy constructor and the geo details through
        // their own createNewCopy, rather than being assigned directly; a null address stays null.
        ccCopy.billableAddres = this.billableAddres == null ? null : new Address(this.billableAddres);
        ccCopy.setPaymentMethodGeoDetails(getPaymentMethodGeoDetails().createNewCopy());
        ccCopy.expirationDate = this.expirationDate;
        ccCopy.fullName = this.fullName;
        // setFullNumber rejects null, hence the guard; it also overwrites number, which the next
        // line sets from this instance again.
        if (this.fullNumber != null) {
            ccCopy.setFullNumber(this.fullNumber);
        }
        ccCopy.number = this.number;
        ccCopy.type = this.type;
        ccCopy.setProfileId(this.getProfileId());
        ccCopy.setPayorDifferent(this.getPayorDifferent());
        if(this.getPayorDetails() != null) {
            ccCopy.setPayorDetails(new PayorDetails(this.getPayorDetails()));
        }
        return ccCopy;
    }

    @Lookup("CreditCardType")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        if (type == null) {
            throw new IllegalArgumentException("Credit card type cannot be null");
        }
        this.type = type;
    }

    @Override
    public int hashCode() {
        // Reads only fields that equals also compares, so equal cards always produce equal hash
        // codes; fullNumber and securityCode are left out.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((expirationDate == null) ? 0 : expirationDate.hashCode());
        result = prime * result + ((fullName == null) ? 0 : fullName.hashCode());
        result = prime * result + ((number == null) ? 0 : number.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    /**
     * This implementation based on PaymentDetailsCreditCard fields.
     *
     * @param obj
     * @return <true> if new object contains the same creditCard; otherwise <false>
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match, so a subclass instance never equals a plain credit card instance.
        if (getClass() != obj.getClass()) {
            return false;
        }
        // Compares expiry, name, full and stored numbers, security code and type; the billing
        // address, geo details and profile id play no part.
        PaymentDetailsCreditCard other = (PaymentDetailsCreditCard) obj;
        if (expirationDate == null) {
            if (other.expirationDate != null) {
                return false;
            }
        } else if (!expirationDate.equals(other.expirationDate)) {
            return false;
        }
        if (fullName == null) {
            if (other.fullName != null) {
                return false;
            }
        } else if (!fullName.equals(other.fullName)) {
            return false;
        }
        if (fullNumber == null) {
            if (other.fullNumber != null) {
                return false;
            }
        } else if (!fullNumber.equals(other.fullNumber)) {
            return false;
        }

        if (number == null) {
            if (other.number != null) {
                return false;
            }
        } else if (!number.equals(other.number)) {
            return false;
        }
        if (securityCode == null) {
            if (other.securityCode != null) {
                return false;
            }
        } else if (!securityCode.equals(other.securityCode)) {
            return false;
        }
        if (type == null) {
            if (other.type != null) {
                return false;
            }
        } else if (!type.equals(other.type)) {
            return false;
        }
        return true;
    }

    @Override
    public String getPresentationString() {
        // Joins the type label looked up in MESSAGE_FILE with the card details, giving the label,
        // then " ****5678", then the expiring word and MM/yy expiry when a date is stored.
        return super.getPresentationString() + getCreditCardDetails();
    }

    @Override
    public String getPresentationStringKey() {
        // Key and default text are the same value from getTypeValue, which prefers the transient
        // display value over the stored type.
        return getTypeValue();
    }

    @Override
    public String getPresentationStringDefaultValue() {
        return getTypeValue();
    }

    @Override
    public String getResourceBundle() {
        return MESSAGE_FILE;
    }

    /**
     * Concatenates main credit card details into String to be used as representation formatted credit card.
     *
     * @return String containing formatted representation of credit card.
     */
    protected String getCreditCardDetails() {
        // Starts with a space so it can follow the type label directly; the expiry is appended
        // only when a date is stored.
        String result = " " + PREFIX + getNumber();
        if (expirationDate != null) {
            result += " " + ResourceBundleUtils.getString(RESOURCE_NAME, EXPIRED,
                    EXPIRED) + " " + new SimpleDateFormat(EXPIRATION_DATE_FORMAT_PATTERN).format(getExpirationDate());
        }
        return result;
    }

    /**
     * @return <true> if the expiration date is before the current date
     */
    @Override
    public boolean getExpired() {
        // A missing expiry date counts as not expired.
        return getExpirationDate() != null && getExpirationDate().before(DateUtils.getCurrentDate());
    }

    /**
     * @return always credit card
     */
    @Override
    @Deprecated
    public PaymentMethodType getPaymentMethodType() {
        return PaymentMethodType.creditCard;
    }

    /**
     * Returns constant name of credit card payment type.
     *
     * @return constant name of credit card payment type
     */
    @Override
    @Deprecated
    public String getPaymentMethod() {
        return PaymentMethodType.creditCard.getName();
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getTypeValue() {
        // An empty display value is treated like null and falls back to the stored card type.
        if (typeValue != null && typeValue.length() > 0) {
            return typeValue;
        }
        return this.type;
    }

    /**
     * @return always creditCard as we create a payment details for the credit card payment method
     */
    @Override
    public String getPaymentMethodName() {
        return NAME;
    }
}
