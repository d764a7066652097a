/*
 * Holds the state behind choosing and editing a payment method: the current PaymentDetails, a
 * second instance held as paymentDetailsOld, the selected class, a country code and a default
 * account holder name. Callers pick a class, and newPaymentDetailsForType then builds a fresh
 * instance through the factory bean, seeding EFT details from the shared country code and holder
 * name. The bank branch list and the two lists of offered classes are filled lazily on first read.
 * Deprecated members translate between classes and PaymentMethodType display labels through two
 * static converter functions.
 */
package com.belvodex.ipb.base.billing.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.billing.dao.PaymentDetailsDao;
import com.belvodex.ipb.base.billing.domain.PaymentDetails;
import com.belvodex.ipb.base.billing.domain.PaymentDetailsCash;
import com.belvodex.ipb.base.billing.domain.PaymentDetailsCheque;
import com.belvodex.ipb.base.billing.domain.PaymentDetailsCreditCard;
import com.belvodex.ipb.base.billing.domain.PaymentDetailsEFT;
import com.belvodex.ipb.base.billing.domain.PaymentDetailsPCICreditCard;
import com.belvodex.ipb.base.billing.domain.PaymentMethodType;
import com.belvodex.ipb.base.billing.lookups.BankBranchesLookup;
import com.belvodex.ipb.base.billing.services.PaymentDetailsFactory;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

@CanInvoke
public class PaymentDetailsContext {
    public static final String NAME = "paymentDetailsContext";
    /**
     * Both collaborators are looked up by bean name when the object is constructed rather than
     * injected; the factory builds new details and the DAO supplies bank branches.
     */
    private PaymentDetailsDao paymentDetailsDao = (PaymentDetailsDao) BeanFactoryAccess.getBean("paymentDetailsDao");
    private PaymentDetailsFactory paymentDetailsFactory = (PaymentDetailsFactory) BeanFactoryAccess.getBean("paymentDetailsFactory");
    private String countryCd;
    /**
     * Selected class; setPaymentDetails keeps it in step with the current details, and the
     * deprecated label getter and setter read and write it.
     */
    private Class<? extends PaymentDetails> paymentMethodClass;
    /**
     * Default holder name copied into each new EFT details by newPaymentDetailsForType.
     */
    private String defAccountHolderName;
    private PaymentDetails paymentDetails;
    /**
     * Second details instance; setCountryCd updates it together with the current one.
     */
    private PaymentDetails paymentDetailsOld;
    private List<BankBranchesLookup> bankBranchesList;
    private List<Class<? extends PaymentDetails>> pmClassList;
    private List<Class<? extends PaymentDetails>> agencyPmClassList;

    /**
     * Each of these three returns false when no details are set, since instanceof is false for
     * null.
     */
    public Boolean getSelectedCheque() {
        return paymentDetails instanceof PaymentDetailsCheque;
    }

    public Boolean getSelectedEFT() {
        return paymentDetails instanceof PaymentDetailsEFT;
    }

    public Boolean getSelectedCash() {
        return paymentDetails instanceof PaymentDetailsCash;
    }

    /**
     * Returns null when no class is selected or the class has no label in the converter.
     */
    @Deprecated
    public String getPaymentMethodType() {
        return CLASS_TO_DISPLAY_LABEL_CONVERTER.apply(getPaymentMethodClass());
    }

    /**
     * A label that matches none of the five types maps to null and so clears the selected class.
     */
    @Deprecated
    public void setPaymentMethodType(String paymentMethodType) {
        setPaymentMethodClass(DISPLAY_LABEL_TO_CLASS_CONVERTER.apply(paymentMethodType));
    }

    public Class getPaymentMethodClass() {
        return paymentMethodClass;
    }

    public void setPaymentMethodClass(Class paymentMethodClass) {
        this.paymentMethodClass = paymentMethodClass;
    }

    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(PaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
        // Passing null clears the details but keeps the last paymentMethodClass and countryCd.
        if (paymentDetails != null) {
            setPaymentMethodClass(paymentDetails.getClass());
            // Details with no country code of their own leave the context's code in place rather
            // than wiping it.
            if (paymentDetails.getCountryCd() != null)
                this.countryCd = paymentDetails.getCountryCd();
        }
    }

    @Deprecated
    public void newPaymentDetailsEFT() {
        newPaymentDetailsForType(PaymentDetailsEFT.class);
    }

    @Deprecated
    public void newPaymentDetailsCheque() {
        newPaymentDetailsForType(PaymentDetailsCheque.class);
    }

    @Deprecated
    public void newPaymentDetailsCash() {
        newPaymentDetailsForType(PaymentDetailsCash.class);
    }

    /**
     * Replaces the current details with a fresh instance of the given class; a null class clears
     * the details through setPaymentDetails.
     */
    public void newPaymentDetailsForType(Class<? extends PaymentDetails> pmType) {
        if (pmType == null) {
            setPaymentDetails(null);
            return;
        }

        PaymentDetails paymentDetails = paymentDetailsFactory.instantiate(pmType);
        // Only EFT details are seeded, with the context's country code, the default holder name
        // and a new Term as effective term; for example, after setCountryCd has stored a code, a
        // new EFT details starts with that same code.
        if (paymentDetails instanceof PaymentDetailsEFT) {
            paymentDetails.setCountryCd(this.countryCd);
            ((PaymentDetailsEFT) paymentDetails).setBankAccountHolderName(this.defAccountHolderName);
            ((PaymentDetailsEFT) paymentDetails).setEffectiveTerm(new Term());
        }
        // Assigned directly rather than through setPaymentDetails, so paymentMethodClass and
        // countryCd keep their current values.
        this.paymentDetails = paymentDetails;
    }

    public PaymentDetails getPaymentDetailsOld() {
        return paymentDetailsOld;
    }

    public void setPaymentDetailsOld(PaymentDetails paymentDetailsOld) {
        this.paymentDetailsOld = paymentDetailsOld;
    }

    public String getCountryCd() {
        return countryCd;
    }

    /**
     * Propagates the code to both the current and the old details so all three hold the same
     * value; whichever details are null are skipped.
     */
    public void setCountryCd(String countryCd) {
        this.countryCd = countryCd;
        if (paymentDetails != null)
            paymentDetails.setCountryCd(countryCd);
        if (paymentDetailsOld != null)
            paymentDetailsOld.setCountryCd(countryCd);
    }

    /**
     * Reloads branches for the bank code on the current EFT details; for any other type, or none,
     * the cached list is left unchanged.
     */
    public void updateBankBranchesList() {
        if (paymentDetails instanceof PaymentDetailsEFT) {
            setBankBranchesList(paymentDetailsDao.findBankBranchesByBank(((PaymentDetailsEFT) paymentDetails).getBankCd()));
        }
    }

    /**
     * Lazy load: while the list is null and the details are not EFT, it stays null and every call
     * retries the update.
     */
    public List<BankBranchesLookup> getBankBranchesList() {
        if (bankBranchesList == null) {
            updateBankBranchesList();
        }
        return bankBranchesList;
    }

    public void setBankBranchesList(List<BankBranchesLookup> bankBranchesList) {
        this.bankBranchesList = bankBranchesList;
    }

    /**
     * Defaults to cheque then EFT on first read; a list given through setPmClassList is returned
     * as is instead.
     */
    public List<Class<? extends PaymentDetails>> getPmClassList() {
        if (pmClassList == null) {
            pmClassList = new ArrayList<>();
            pmClassList.add(PaymentDetailsCheque.class);
            pmClassList.add(PaymentDetailsEFT.class);
        }

        return pmClassList;
    }

    public void setPmClassList(List<Class<? extends PaymentDetails>> pmClassList) {
        this.pmClassList = pmClassList;
    }

    @Deprecated
    public List<String> getPmTypeList() {
        // Collections2.transform gives a lazy view, so it is copied into an ArrayList; a class
        // without a label becomes a null entry.
        return new ArrayList<>(Collections2.transform(getPmClassList(), CLASS_TO_DISPLAY_LABEL_CONVERTER));
    }

    /**
     * Builds a new list of cheque and EFT on every call, independent of pmClassList.
     */
    @Deprecated
    public List<PaymentMethodType> getPmTypeObjectList() {
        ArrayList<PaymentMethodType> lst = new ArrayList<PaymentMethodType>();
        lst.add(PaymentMethodType.cheque);
        lst.add(PaymentMethodType.eft);
        return lst;
    }

    @Deprecated
    public List<String> getAgencyPmTypeList() {
        return new ArrayList<>(Collections2.transform(getAgencyPmClassList(), CLASS_TO_DISPLAY_LABEL_CONVERTER));
    }

    public List<Class<? extends PaymentDetails>> getAgencyPmClassList() {
        // Defaults to cheque and cash, cached in its own field apart from pmClassList.
        if (agencyPmClassList == null) {
            agencyPmClassList = new ArrayList<>();
            agencyPmClassList.add(PaymentDetailsCheque.class);
            agencyPmClassList.add(PaymentDetailsCash.class);
        }

        return agencyPmClassList;
    }

    @Deprecated
    public void setPmTypeList(List<String> pmTypeList) {
        // Labels are converted and copied into a new list; an unrecognised label becomes a null
        // class in it.
        setPmClassList(new ArrayList<>(Collections2.transform(pmTypeList, DISPLAY_LABEL_TO_CLASS_CONVERTER)));
    }

    /**
     * Maps the five known payment details classes to their PaymentMethodType display labels by
     * exact class equality, so a subclass of one of them gets no label.
     */
    @Deprecated
    private static final Function<Class<? extends PaymentDetails>, String> CLASS_TO_DISPLAY_LABEL_CONVERTER = new Function<Class<? extends PaymentDetails>, String>() {
        @Nullable
        @Override
        public String apply(@Nullable Class<? extends PaymentDetails> clazz) {
            if (PaymentDetailsEFT.class.equals(clazz))
                return PaymentMethodType.eft.getDisplayLabel();
            if (PaymentDetailsCheque.class.equals(clazz))
                return PaymentMethodType.cheque.getDisplayLabel();
            if (PaymentDetailsCash.class.equals(clazz))
                return PaymentMethodType.cash.getDisplayLabel();
            if (PaymentDetailsCreditCard.class.equals(clazz))
                return PaymentMethodType.creditCard.getDisplayLabel();
            if (PaymentDetailsPCICreditCard.class.equals(clazz))
                return PaymentMethodType.pciCreditCard.getDisplayLabel();
            // Any other class, including null, has no label.
            return null;
        }
    };
    /**
     * Inverse of the converter above: compares the label with each type's display label in turn
     * and returns the paired class.
     */
    @Deprecated
    private static final Function<String, Class<? extends PaymentDetails>> DISPLAY_LABEL_TO_CLASS_CONVERTER = new Function<String, Class<? extends PaymentDetails>>() {
        @Nullable
        @Override
        public Class<? extends PaymentDetails> apply(@Nullable String pmType) {
            if (PaymentMethodType.cheque.getDisplayLabel().equals(pmType))
                return PaymentDetailsCheque.class;
            if (PaymentMethodType.eft.getDisplayLabel().equals(pmType))
                return PaymentDetailsEFT.class;
            if (PaymentMethodType.cash.getDisplayLabel().equals(pmType))
                return PaymentDetailsCash.class;
            if (PaymentMethodType.creditCard.getDisplayLabel().equals(pmType))
                return PaymentDetailsCreditCard.class;
            if (PaymentMethodType.pciCreditCard.getDisplayLabel().equals(pmType))
                return PaymentDetailsPCICreditCard.class;
            // No match yields null.
            return null;
        }
    };

    public String getDefAccountHolderName() {
        return defAccountHolderName;
    }

    public void setDefAccountHolderName(String defAccountHolderName) {
        this.defAccountHolderName = defAccountHolderName;
    }
}
