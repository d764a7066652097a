/*
 * Cash payment details whose only own field is an optional reference number, which drives the
 * presentation key, default label and suffix, as well as equality, hashing and copying; cash
 * details never report as expired.
 */
package com.belvodex.ipb.base.billing.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Object to hold payment details for cash type of payment.
 *
 */
@Entity
@CanInvoke
public class PaymentDetailsCash extends PaymentDetails {

    public static final String NAME = "cash";
    private static final long serialVersionUID = -2524035460487836275L;
    private static Logger log = LoggerFactory.getLogger(PaymentDetailsCash.class);

    private String referenceNumber;

    public String getReferenceNumber() {

        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    @Override
    public String getPresentationString() {
        // The key and default chosen below already match whether a reference exists, so only the
        // reference-bearing case needs the number appended: default text Cash Reference # plus A12
        // gives Cash Reference #A12.
        String presentationString = super.getPresentationString(); // prefix cash
        if (isCashWithoutReference()) {
            return presentationString;
        } else {
            return presentationString + getReferenceNumber();
        }
    }

    @Override
    public String getPresentationStringKey() {
        // Picks key cash or cashReference so the bundle can hold separate labels for the two
        // cases.
        if (isCashWithoutReference()) {
            return NAME;
        }
        return NAME + "Reference";
    }

    @Override
    public String getPresentationStringDefaultValue() {
        if (isCashWithoutReference()) {
            return "Cash";
        }
        return "Cash Reference #";
    }

    private boolean isCashWithoutReference() {
        // Null and the empty string both count as no reference, so an empty reference shows plain
        // Cash rather than a dangling #.
        return null == getReferenceNumber() || getReferenceNumber().length() == 0;
    }

    @Override
    public PaymentDetails createNewCopy() {
        // Only the reference number is carried over to the new instance.
        PaymentDetailsCash pdcCopy = new PaymentDetailsCash();

        pdcCopy.setReferenceNumber(this.getReferenceNumber());
        return pdcCopy;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match, so a subclass instance never equals a plain cash instance.
        if (getClass() != obj.getClass()) {
            return false;
        }
        PaymentDetailsCash other = (PaymentDetailsCash) obj;
        // Equality rests on the reference number alone; two cash details with null references are
        // equal.
        if (referenceNumber == null) {
            if (other.getReferenceNumber() != null) {
                return false;
            }
        } else if (!referenceNumber.equals(other.getReferenceNumber())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses the same single field as equals; a null reference hashes to 31.
        result = prime * result + ((referenceNumber == null) ? 0 : referenceNumber.hashCode());
        return result;
    }

    /**
     * @return cash payment method type
     */
    @Override
    @Deprecated
    public PaymentMethodType getPaymentMethodType() {
        return PaymentMethodType.cash;
    }

    /**
     * Returns constant name of cash payment type.
     *
     * @return constant name of cash payment type
     */
    @Override
    @Deprecated
    public String getPaymentMethod() {
        return PaymentMethodType.cash.getName();
    }

     /**
     * @return always cash as we create a payment details for the Cash payment method
     */
    @Override
    public String getPaymentMethodName() {
        return NAME;
    }

    /**
     * @return false as cash payment details cannot be expired.
     */
    @Override
    public boolean getExpired() {
        return false;
    }

}
