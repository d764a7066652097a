package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;
import com.belvodex.ipb.components.domain.ExtendedField;
import com.belvodex.ipb.components.services.FieldsExtender;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * JPA entity that adds coverage fields to Form. Its setters publish property-change events through
 * PropertySupportAspect, and it keeps extension fields in a map keyed by code.
 */
@Entity
@CanExtend
@CanInvoke
public class FormEntity extends Form implements ComponentInfo, FieldsExtender {

    /**
     * Extended fields are stored in their own table, linked by its Form_ID column. They are saved
     * and removed together with this entity (CascadeType.ALL) and are loaded at once with it
     * (EAGER). Entries are keyed by each field's extendedFieldCd, so two fields with the same code
     * cannot both live in the map.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "Form_ID")
    @MapKey(name = "extendedFieldCd")
    private Map<String, ExtendedField> additionalFields;

    private String excludedDriver;

    /**
     * Free-text columns here are widened to 1024 characters. Longer values will not fit the
     * column.
     */
    @Column(length = 1024)
    private String aceppType;
    private BigDecimal aceppCov;

    @Column(length = 1024)
    private String aceppEquipDesc;

    /**
     * Stored with 19 digits of precision, 2 of them after the decimal point. The getter also
     * rescales to Money.MONEY_SCALE before returning.
     */
    @Column(precision = 19, scale = 2)
    private BigDecimal deductible;
    private BigDecimal diminishingDeductible;
    private Boolean leaseGap;
    private Boolean loanCov;
    private Boolean repCost;
    private BigDecimal extraLockoutAirBagRep;
    private BigDecimal armour;
    private BigDecimal extendedTowingLabor;
    private Boolean permissiveUserBuyback;
    private Boolean diminishingDed;
    private Boolean extendedNonOwnedCov;
    private Boolean extendNonOwnedCovLivery;
    private BigDecimal glass;
    private Boolean collDamageWaiver;
    private Boolean limitedMexicoCov;

    /**
     * Same 1024-character column limit as the other descriptive text fields.
     */
    @Column(length = 1024)
    private String miscTypeMotorhomes;

    /**
     * These amounts are whole numbers (Integer), unlike the BigDecimal amounts above. Fractional
     * values cannot be stored in them.
     */
    private Integer tripInterExpense;
    private Integer dimiDeductAmount;
    private Integer glassAmount;
    private Integer airbagRepCoverage;
    private Integer extTowingLabor;
    private BigDecimal otherStrInLimit;
    private String descOfInStru;
    private BigDecimal otherStrLimit;
    private String descOfStru;

    /**
     * The metadata's columns are stored in this entity's own table, not a separate one.
     */
    @Embedded
    private ComponentInstanceMetadata instanceMetadata;

    /**
     * Each setter passes its own static part to the advice. The advice reads the old value and
     * derives the property name from that part's signature, so swapping two of them would report
     * the wrong property.
     */
    private static JoinPoint.StaticPart ajc$tjp_78;
    private static JoinPoint.StaticPart ajc$tjp_79;
    private static JoinPoint.StaticPart ajc$tjp_80;
    private static JoinPoint.StaticPart ajc$tjp_81;
    private static JoinPoint.StaticPart ajc$tjp_82;
    private static JoinPoint.StaticPart ajc$tjp_83;
    private static JoinPoint.StaticPart ajc$tjp_84;
    private static JoinPoint.StaticPart ajc$tjp_85;
    private static JoinPoint.StaticPart ajc$tjp_86;
    private static JoinPoint.StaticPart ajc$tjp_87;
    private static JoinPoint.StaticPart ajc$tjp_88;
    private static JoinPoint.StaticPart ajc$tjp_89;
    private static JoinPoint.StaticPart ajc$tjp_90;
    private static JoinPoint.StaticPart ajc$tjp_91;
    private static JoinPoint.StaticPart ajc$tjp_92;
    private static JoinPoint.StaticPart ajc$tjp_93;
    private static JoinPoint.StaticPart ajc$tjp_94;
    private static JoinPoint.StaticPart ajc$tjp_95;
    private static JoinPoint.StaticPart ajc$tjp_96;
    private static JoinPoint.StaticPart ajc$tjp_97;
    private static JoinPoint.StaticPart ajc$tjp_98;
    private static JoinPoint.StaticPart ajc$tjp_99;
    private static JoinPoint.StaticPart ajc$tjp_100;
    private static JoinPoint.StaticPart ajc$tjp_101;
    private static JoinPoint.StaticPart ajc$tjp_102;
    private static JoinPoint.StaticPart ajc$tjp_103;
    private static JoinPoint.StaticPart ajc$tjp_104;
    private static JoinPoint.StaticPart ajc$tjp_105;

    /**
     * The setters do not assign their fields themselves. Each one hands this object, the new value
     * and its static part to the PropertySupportAspect advice, and the field is written there.
     */
    public void setAdbEndorsement(Boolean adbEndorsement) {
        setAdbEndorsement_aroundBody157$advice(this, adbEndorsement, PropertySupportAspect.aspectOf(), this,
                adbEndorsement, null, ajc$tjp_78);
    }

    public String getExcludedDriver() {
        return excludedDriver;
    }

    /**
     * Same routing as the other setters. The getter below reads the field directly, with no
     * advice.
     */
    public void setExcludedDriver(String excludedDriver) {
        setExcludedDriver_aroundBody159$advice(this, excludedDriver, PropertySupportAspect.aspectOf(), this,
                excludedDriver, null, ajc$tjp_79);
    }

    public String getAceppType() {
        return aceppType;
    }

    public void setAceppType(String aceppType) {
        setAceppType_aroundBody161$advice(this, aceppType, PropertySupportAspect.aspectOf(), this, aceppType, null,
                ajc$tjp_80);
    }

    public BigDecimal getAceppCov() {
        return aceppCov;
    }

    public void setAceppCov(BigDecimal aceppCov) {
        setAceppCov_aroundBody163$advice(this, aceppCov, PropertySupportAspect.aspectOf(), this, aceppCov, null,
                ajc$tjp_81);
    }

    public String getAceppEquipDesc() {
        return aceppEquipDesc;
    }

    public void setAceppEquipDesc(String aceppEquipDesc) {
        setAceppEquipDesc_aroundBody165$advice(this, aceppEquipDesc, PropertySupportAspect.aspectOf(), this,
                aceppEquipDesc, null, ajc$tjp_82);
    }

    /**
     * The deductible is rounded when it is read, not when it is set. A value passed to
     * setDeductible stays unrounded until the first get.
     */
    public BigDecimal getDeductible() {
        // A null deductible is returned as null and left unset.
        if (deductible != null) {
            // The rescaled value is written back to the field, so every later read and the
            // persisted column see it. With a scale of 2 and HALF_UP, 10.005 becomes 10.01 and 7
            // becomes 7.00.
            deductible = deductible.setScale(Money.MONEY_SCALE, RoundingMode.HALF_UP);
        }
        return deductible;
    }

    public void setDeductible(BigDecimal deductible) {
        setDeductible_aroundBody167$advice(this, deductible, PropertySupportAspect.aspectOf(), this, deductible, null,
                ajc$tjp_83);
    }

    public BigDecimal getDiminishingDeductible() {
        return diminishingDeductible;
    }

    public void setDiminishingDeductible(BigDecimal diminishingDeductible) {
        setDiminishingDeductible_aroundBody169$advice(this, diminishingDeductible, PropertySupportAspect.aspectOf(),
                this, diminishingDeductible, null, ajc$tjp_84);
    }

    public Boolean getLeaseGap() {
        return leaseGap;
    }

    public void setLeaseGap(Boolean leaseGap) {
        setLeaseGap_aroundBody171$advice(this, leaseGap, PropertySupportAspect.aspectOf(), this, leaseGap, null,
                ajc$tjp_85);
    }

    public Boolean getLoanCov() {
        return loanCov;
    }

    public void setLoanCov(Boolean loanCov) {
        setLoanCov_aroundBody173$advice(this, loanCov, PropertySupportAspect.aspectOf(), this, loanCov, null,
                ajc$tjp_86);
    }

    public Boolean getRepCost() {
        return repCost;
    }

    public void setRepCost(Boolean repCost) {
        setRepCost_aroundBody175$advice(this, repCost, PropertySupportAspect.aspectOf(), this, repCost, null,
                ajc$tjp_87);
    }

    public BigDecimal getExtraLockoutAirBagRep() {
        return extraLockoutAirBagRep;
    }

    public void setExtraLockoutAirBagRep(BigDecimal extraLockoutAirBagRep) {
        setExtraLockoutAirBagRep_aroundBody177$advice(this, extraLockoutAirBagRep, PropertySupportAspect.aspectOf(),
                this, extraLockoutAirBagRep, null, ajc$tjp_88);
    }

    public BigDecimal getArmour() {
        return armour;
    }

    public void setArmour(BigDecimal armour) {
        setArmour_aroundBody179$advice(this, armour, PropertySupportAspect.aspectOf(), this, armour, null,
                ajc$tjp_89);
    }

    public BigDecimal getExtendedTowingLabor() {
        return extendedTowingLabor;
    }

    public void setExtendedTowingLabor(BigDecimal extendedTowingLabor) {
        setExtendedTowingLabor_aroundBody181$advice(this, extendedTowingLabor, PropertySupportAspect.aspectOf(), this,
                extendedTowingLabor, null, ajc$tjp_90);
    }

    public Boolean getPermissiveUserBuyback() {
        return permissiveUserBuyback;
    }

    public void setPermissiveUserBuyback(Boolean permissiveUserBuyback) {
        setPermissiveUserBuyback_aroundBody183$advice(this, permissiveUserBuyback, PropertySupportAspect.aspectOf(),
                this, permissiveUserBuyback, null, ajc$tjp_91);
    }

    public Boolean getDiminishingDed() {
        return diminishingDed;
    }

    public void setDiminishingDed(Boolean diminishingDed) {
        setDiminishingDed_aroundBody185$advice(this, diminishingDed, PropertySupportAspect.aspectOf(), this,
                diminishingDed, null, ajc$tjp_92);
    }

    public Boolean getExtendedNonOwnedCov() {
        return extendedNonOwnedCov;
    }

    public void setExtendedNonOwnedCov(Boolean extendedNonOwnedCov) {
        setExtendedNonOwnedCov_aroundBody187$advice(this, extendedNonOwnedCov, PropertySupportAspect.aspectOf(), this,
                extendedNonOwnedCov, null, ajc$tjp_93);
    }

    public Boolean getExtendNonOwnedCovLivery() {
        return extendNonOwnedCovLivery;
    }

    public void setExtendNonOwnedCovLivery(Boolean extendNonOwnedCovLivery) {
        setExtendNonOwnedCovLivery_aroundBody189$advice(this, extendNonOwnedCovLivery,
                PropertySupportAspect.aspectOf(), this, extendNonOwnedCovLivery, null, ajc$tjp_94);
    }

    public BigDecimal getGlass() {
        return glass;
    }

    public void setGlass(BigDecimal glass) {
        setGlass_aroundBody191$advice(this, glass, PropertySupportAspect.aspectOf(), this, glass, null, ajc$tjp_95);
    }

    public Boolean getCollDamageWaiver() {
        return collDamageWaiver;
    }

    public void setCollDamageWaiver(Boolean collDamageWaiver) {
        setCollDamageWaiver_aroundBody193$advice(this, collDamageWaiver, PropertySupportAspect.aspectOf(), this,
                collDamageWaiver, null, ajc$tjp_96);
    }

    public Boolean getLimitedMexicoCov() {
        return limitedMexicoCov;
    }

    public void setLimitedMexicoCov(Boolean limitedMexicoCov) {
        setLimitedMexicoCov_aroundBody195$advice(this, limitedMexicoCov, PropertySupportAspect.aspectOf(), this,
                limitedMexicoCov, null, ajc$tjp_97);
    }

    public String getMiscTypeMotorhomes() {
        return miscTypeMotorhomes;
    }

    public void setMiscTypeMotorhomes(String miscTypeMotorhomes) {
        setMiscTypeMotorhomes_aroundBody197$advice(this, miscTypeMotorhomes, PropertySupportAspect.aspectOf(), this,
                miscTypeMotorhomes, null, ajc$tjp_98);
    }

    public Integer getTripInterExpense() {
        return tripInterExpense;
    }

    public void setTripInterExpense(Integer tripInterExpense) {
        setTripInterExpense_aroundBody199$advice(this, tripInterExpense, PropertySupportAspect.aspectOf(), this,
                tripInterExpense, null, ajc$tjp_99);
    }

    public Integer getDimiDeductAmount() {
        return dimiDeductAmount;
    }

    public void setDimiDeductAmount(Integer dimiDeductAmount) {
        setDimiDeductAmount_aroundBody201$advice(this, dimiDeductAmount, PropertySupportAspect.aspectOf(), this,
                dimiDeductAmount, null, ajc$tjp_100);
    }

    public Integer getGlassAmount() {
        return glassAmount;
    }

    public void setGlassAmount(Integer glassAmount) {
        setGlassAmount_aroundBody203$advice(this, glassAmount, PropertySupportAspect.aspectOf(), this, glassAmount,
                null, ajc$tjp_101);
    }

    public Integer getAirbagRepCoverage() {
        return airbagRepCoverage;
    }

    public void setAirbagRepCoverage(Integer airbagRepCoverage) {
        setAirbagRepCoverage_aroundBody205$advice(this, airbagRepCoverage, PropertySupportAspect.aspectOf(), this,
                airbagRepCoverage, null, ajc$tjp_102);
    }

    public Integer getExtTowingLabor() {
        return extTowingLabor;
    }

    public void setExtTowingLabor(Integer extTowingLabor) {
        setExtTowingLabor_aroundBody207$advice(this, extTowingLabor, PropertySupportAspect.aspectOf(), this,
                extTowingLabor, null, ajc$tjp_103);
    }

    /**
     * Unlike the setters, this getter builds a full join point object on every call, not just the
     * static part. Callers that read the map in a tight loop pay that cost each time.
     */
    public Map<String, ExtendedField> getAdditionalFields() {
        return getAdditionalFields_aroundBody209$advice(this, Factory.makeJP(ajc$tjp_104, this, this),
                PropertySupportAspect.aspectOf(), this, null, ajc$tjp_104);
    }

    /**
     * The map passed in is handed to the advice as is. JPA's cascade on additionalFields then
     * applies to whatever map ends up in the field.
     */
    public void setAdditionalFields(Map<String, ExtendedField> additionalFields) {
        setAdditionalFields_aroundBody211$advice(this, additionalFields, PropertySupportAspect.aspectOf(), this,
                additionalFields, null, ajc$tjp_105);
    }

    /**
     * Plain field store. The advice calls it only after any event has fired.
     */
    private static final void setOtherStrInLimit_aroundBody0(FormEntity target, BigDecimal otherStrInLimit) {
        target.otherStrInLimit = otherStrInLimit;
    }

    // Notifies registered property listeners (if any) of the change, then stores the value.
    private static final void setOtherStrInLimit_aroundBody1$advice(FormEntity target, BigDecimal otherStrInLimit,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // The support object is looked up twice. When there is no support, or it has no listeners,
        // the old-value read, the name derivation and the event are all skipped, and the value is
        // simply stored.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            // The old value must be read before the assignment at the end of this branch.
            // Otherwise the event would carry the new value as both old and new.
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // The property name comes from the setter's signature: "setOtherStrInLimit" loses its
            // first three characters to give "OtherStrInLimit", then its first letter is
            // lowercased to give "otherStrInLimit". This only works for setters whose names start
            // with "set" followed by at least one character. A shorter name would make
            // substring(0, 1) throw.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            // The event is fired before the field is written. Listeners that read this object
            // during the callback still see the previous value.
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            setOtherStrInLimit_aroundBody0((FormEntity) observed, (BigDecimal) param);
            return;
        }
        // Path with no listeners: the value is stored without any event.
        setOtherStrInLimit_aroundBody0((FormEntity) observed, (BigDecimal) param);
    }

    private static final void setDescOfInStru_aroundBody2(FormEntity target, String descOfInStru) {
        target.descOfInStru = descOfInStru;
    }

    /**
     * Same sequence as the otherStrInLimit advice: check for listeners, capture the old value,
     * fire "descOfInStru", then store.
     */
    private static final void setDescOfInStru_aroundBody3$advice(FormEntity target, String descOfInStru,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            setDescOfInStru_aroundBody2((FormEntity) observed, (String) param);
            return;
        }
        setDescOfInStru_aroundBody2((FormEntity) observed, (String) param);
    }

    private static final void setOtherStrLimit_aroundBody4(FormEntity target, BigDecimal otherStrLimit) {
        target.otherStrLimit = otherStrLimit;
    }

    /**
     * Same sequence for "otherStrLimit". The event fires before the BigDecimal is stored.
     */
    private static final void setOtherStrLimit_aroundBody5$advice(FormEntity target, BigDecimal otherStrLimit,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            setOtherStrLimit_aroundBody4((FormEntity) observed, (BigDecimal) param);
            return;
        }
        setOtherStrLimit_aroundBody4((FormEntity) observed, (BigDecimal) param);
    }

    private static final void setDescOfStru_aroundBody6(FormEntity target, String descOfStru) {
        target.descOfStru = descOfStru;
    }

    /**
     * Same sequence for "descOfStru". The event fires before the String is stored.
     */
    private static final void setDescOfStru_aroundBody7$advice(FormEntity target, String descOfStru,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            setDescOfStru_aroundBody6((FormEntity) observed, (String) param);
            return;
        }
        setDescOfStru_aroundBody6((FormEntity) observed, (String) param);
    }

    /**
     * Stores the embedded metadata directly, with no property-change event.
     */
    private static final void setInstanceMetadata_aroundBody8(FormEntity target,
            ComponentInstanceMetadata instanceMetadata) {
        target.instanceMetadata = instanceMetadata;
    }
}
