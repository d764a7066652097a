/*
 * ACH flavour of the electronic funds transfer details, supplying its own method name,
 * presentation key and default label. Its copy method rebuilds bank, holder and payor data on a
 * fresh instance.
 */
package com.belvodex.ipb.base.billing.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

/**
 * ACH payment details.
 *
 */
@Entity
@CanInvoke
@CanExtend
public class PaymentDetailsACH extends PaymentDetailsEFT {

    private static final long serialVersionUID = -2992545817855308354L;
    public static final String NAME = "ach";

    private static final String PRESENTATION_STRING_KEY = "achAccount";
    private static final String DISPLAY_NAME_PREFIX = "ACH Account ";

    @Override
    public String getPresentationStringKey() {
        return PRESENTATION_STRING_KEY;
    }

    @Override
    public String getPresentationStringDefaultValue() {
        return DISPLAY_NAME_PREFIX;
    }

    @Override
    public PaymentDetails createNewCopy() {
        PaymentDetailsACH aCHpaymentDetails = new PaymentDetailsACH();

        aCHpaymentDetails.setBankName(this.getBankName());
        aCHpaymentDetails.setTransitNumber(this.getTransitNumber());
        aCHpaymentDetails.setAccountNumber(this.getAccountNumber());
        // Holder name parts are set on the holder object of the new instance, one by one, rather
        // than handing over the original holder object.
        aCHpaymentDetails.getAccountHolderInfo().setSalutation(this.getAccountHolderInfo().getSalutation());
        aCHpaymentDetails.getAccountHolderInfo().setFirstName(this.getAccountHolderInfo().getFirstName());
        aCHpaymentDetails.getAccountHolderInfo().setMiddleName(this.getAccountHolderInfo().getMiddleName());
        aCHpaymentDetails.getAccountHolderInfo().setLastName(this.getAccountHolderInfo().getLastName());
        aCHpaymentDetails.setCountryCd(this.getCountryCd());
        aCHpaymentDetails.setBankBranchCd(this.getBankBranchCd());
        aCHpaymentDetails.setBankAccountHolderName(this.getBankAccountHolderName());
        aCHpaymentDetails.setBankAccountHolderNamePhonetic(this.getBankAccountHolderNamePhonetic());
        // The payor flag is copied as is, so a null flag stays null in the copy.
        aCHpaymentDetails.setPayorDifferent(this.getPayorDifferent());
        // Payor details are rebuilt through the PayorDetails constructor, so the copy never holds
        // the same instance as the original, whose link cascades all operations; null payor
        // details stay null.
        if(this.getPayorDetails() != null){
            aCHpaymentDetails.setPayorDetails(new PayorDetails(this.getPayorDetails()));
        }
        return aCHpaymentDetails;
    }


    /**
     * @return always ach as we create a payment details for the ACH payment method
     */
    @Override
    public String getPaymentMethodName() {
        return NAME;
    }
}
