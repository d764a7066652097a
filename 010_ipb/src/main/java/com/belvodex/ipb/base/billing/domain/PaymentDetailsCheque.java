/*
 * Cheque payment: adds a cheque number to the inherited payment details, and that number decides
 * the presentation key, the default label and the text shown, so a cheque with a number reads
 * differently from one without.
 */
package com.belvodex.ipb.base.billing.domain;

import javax.persistence.Entity;

/**
 * Payment by cheque, with the cheque number.
 */
@Entity
public class PaymentDetailsCheque extends PaymentDetails {

    /**
     * Serves both as the payment method name and as the prefix of the presentation key.
     */
    public static final String NAME = "cheque";
    private static final long serialVersionUID = 1L;

    private String chequeNumber;

    public String getChequeNumber() {
        return chequeNumber;
    }

    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    @Override
    public String getPresentationString() {
        String presentationString = super.getPresentationString();
        // A null or empty number leaves the inherited string as is; otherwise the number is
        // appended with no separator, e.g. number 123 gives the inherited string followed by 123.
        return chequeNumber == null || chequeNumber.isEmpty() ? presentationString : presentationString + chequeNumber;
    }

    @Override
    public String getPresentationStringKey() {
        // Example: no number gives key cheque and default Check; number 123 gives key chequeNumber
        // and default Check #.
        return chequeNumber == null || chequeNumber.isEmpty() ? NAME : NAME + "Number";
    }

    @Override
    public String getPresentationStringDefaultValue() {
        return chequeNumber == null || chequeNumber.isEmpty() ? "Check" : "Check #";
    }

    @Override
    public PaymentDetails createNewCopy() {
        // The copy gets only the cheque number; every other field is what the no-argument
        // constructor leaves.
        PaymentDetailsCheque copy = new PaymentDetailsCheque();
        copy.setChequeNumber(chequeNumber);
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a
        // PaymentDetailsCheque; only the number is compared, and two cheques without numbers are
        // equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        String other = ((PaymentDetailsCheque) obj).getChequeNumber();
        return chequeNumber == null ? other == null : chequeNumber.equals(other);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the number, so every cheque without a number hashes to
        // 31.
        return 31 + (chequeNumber == null ? 0 : chequeNumber.hashCode());
    }

    @Override
    @Deprecated
    public PaymentMethodType getPaymentMethodType() {
        return PaymentMethodType.cheque;
    }

    @Override
    @Deprecated
    public String getPaymentMethod() {
        return PaymentMethodType.cheque.getName();
    }

    @Override
    public String getPaymentMethodName() {
        return NAME;
    }

    @Override
    public boolean getExpired() {
        // A cheque is never reported as expired.
        return false;
    }
}
