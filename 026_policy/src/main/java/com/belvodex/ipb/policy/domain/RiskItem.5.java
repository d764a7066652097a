package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.CreateTimeAware;
import com.belvodex.ipb.base.datatypes.Displayable;
import com.belvodex.ipb.base.datatypes.Numbered;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumHolder;

import java.beans.PropertyChangeListener;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Persisted entity whose concrete subtype is told apart by the discriminator column. It implements
 * Observable, but the listener-removal body is forwarded to PropertySupportAspect rather than
 * written here.
 */
@Entity
@DiscriminatorColumn
@CanInvoke
@CanExtend()
public class RiskItem extends UniqueBaseEntity implements CreateTimeAware, Numbered, Displayable, PremiumHolder,
        FormContainer, PremiumCappingHolder, Observable {

    /**
     * This only passes this instance and the listener on to the aspect's method. No listener state
     * is held in this class, so changing how listeners are stored means changing the aspect, not
     * this method.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$removePropertyChangeListener(
                this, listener);
    }

    /**
     * The join-point parts are static, so all RiskItem instances share them. Each stays null until
     * ajc$preClinit assigns it. Code that reads one earlier would see null.
     */
    private static JoinPoint.StaticPart ajc$tjp_1;

    private static JoinPoint.StaticPart ajc$tjp_10;

    private static JoinPoint.StaticPart ajc$tjp_11;

    private static JoinPoint.StaticPart ajc$tjp_12;

    private static JoinPoint.StaticPart ajc$tjp_13;

    private static JoinPoint.StaticPart ajc$tjp_14;

    private static JoinPoint.StaticPart ajc$tjp_15;

    private static JoinPoint.StaticPart ajc$tjp_16;

    private static JoinPoint.StaticPart ajc$tjp_17;

    private static JoinPoint.StaticPart ajc$tjp_18;

    private static JoinPoint.StaticPart ajc$tjp_19;

    private static JoinPoint.StaticPart ajc$tjp_2;

    private static JoinPoint.StaticPart ajc$tjp_20;

    private static JoinPoint.StaticPart ajc$tjp_21;

    private static JoinPoint.StaticPart ajc$tjp_22;

    private static JoinPoint.StaticPart ajc$tjp_23;

    private static JoinPoint.StaticPart ajc$tjp_24;

    private static JoinPoint.StaticPart ajc$tjp_25;

    private static JoinPoint.StaticPart ajc$tjp_26;

    private static JoinPoint.StaticPart ajc$tjp_27;

    private static JoinPoint.StaticPart ajc$tjp_28;

    private static JoinPoint.StaticPart ajc$tjp_29;

    private static JoinPoint.StaticPart ajc$tjp_3;

    private static JoinPoint.StaticPart ajc$tjp_30;

    private static JoinPoint.StaticPart ajc$tjp_31;

    private static JoinPoint.StaticPart ajc$tjp_32;

    private static JoinPoint.StaticPart ajc$tjp_33;

    private static JoinPoint.StaticPart ajc$tjp_34;

    private static JoinPoint.StaticPart ajc$tjp_35;

    private static JoinPoint.StaticPart ajc$tjp_36;

    private static JoinPoint.StaticPart ajc$tjp_37;

    private static JoinPoint.StaticPart ajc$tjp_38;

    private static JoinPoint.StaticPart ajc$tjp_39;

    private static JoinPoint.StaticPart ajc$tjp_4;

    private static JoinPoint.StaticPart ajc$tjp_40;

    private static JoinPoint.StaticPart ajc$tjp_41;

    private static JoinPoint.StaticPart ajc$tjp_42;

    private static JoinPoint.StaticPart ajc$tjp_43;

    private static JoinPoint.StaticPart ajc$tjp_44;

    private static JoinPoint.StaticPart ajc$tjp_5;

    private static JoinPoint.StaticPart ajc$tjp_6;

    private static JoinPoint.StaticPart ajc$tjp_7;

    private static JoinPoint.StaticPart ajc$tjp_8;

    private static JoinPoint.StaticPart ajc$tjp_9;

    /**
     * The suffix is only a name, not an order. ajc$tjp_0 is declared last but assigned first, and
     * field order has no effect on which signature a field holds.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    // Builds the static join points for the woven getter and setter executions.
    private static void ajc$preClinit() {
        // The file name and class given to the factory become the source location of every join
        // point built below. Renaming the class or file without updating these leaves the recorded
        // location stale.
        Factory factory = new Factory("RiskItem.java", RiskItem.class);
        // The makeMethodSig arguments are modifiers, name, declaring type, parameter types,
        // parameter names, thrown types and return type. "1" is the public modifier bit. The
        // trailing int is the source line recorded for the join point; for example, getDiscounts
        // is recorded at line 170.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDiscounts", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 170);
        // The parameter types and parameter names must pair up one to one. A setter lists one type
        // and one name, as here with java.util.List and discounts. A getter passes empty strings
        // for both, as ajc$tjp_0 does.
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDiscounts", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.List",
                "discounts", "", "void"), 174);
        // Assignments run in string order of the suffix (0, 1, 10, 11, ... 19, 2, 20, ...), not
        // numeric order. Each statement sets a distinct field, so reordering them changes nothing.
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTerritoryCd", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.lang.String", "territoryCd", "", "void"), 419);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setSeqNo", "com.belvodex.ipb.policy.domain.RiskItem", "java.lang.Integer",
                "seqNo", "", "void"), 427);
        // The parameter name is recorded exactly as spelled in this string. It only feeds the
        // signature text and plays no part in matching the setter.
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAdditionalIntExistsInd", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.lang.Boolean", "addtionalIntExistsInd", "", "void"), 436);
        // Getters get a join point here only when they return a List or Map. Scalar properties
        // such as itemName or territoryCd appear only through their setters.
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAdditionalInterests", "com.belvodex.ipb.policy.domain.RiskItem", "", "",
                "", "java.util.List"), 449);
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAdditionalInterests", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.util.List", "additionalInterests", "", "void"), 453);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRiskItemQuestionnaire", "com.belvodex.ipb.policy.domain.RiskItem", "", "",
                "", "java.util.Map"), 479);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRiskItemQuestionnaire", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.util.Map", "riskItemQuestionnaire", "", "void"), 483);
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getInstallments", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 491);
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setInstallments", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.List",
                "installments", "", "void"), 499);
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPremiums", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.Map"), 503);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDiscountsAmount", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.math.BigDecimal", "discountsAmount", "", "void"), 184);
        ajc$tjp_20 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPremiums", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.Map",
                "premiums", "", "void"), 516);
        // getItemCoverages is listed without a matching setter, so only reads of this map have a
        // join point built here.
        ajc$tjp_21 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getItemCoverages", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.Map"), 531);
        // Parameter and return types are given as fully qualified class names. A type moved to
        // another package must have its name changed here too, or the recorded signature will name
        // the old type.
        ajc$tjp_22 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPremiumOverrideInfo", "com.belvodex.ipb.policy.domain.RiskItem",
                "com.belvodex.ipb.policy.domain.PremiumOverrideInfo", "premiumOverrideInfo", "", "void"), 575);
        ajc$tjp_23 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCreatedOn", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.Date",
                "createdOn", "", "void"), 593);
        ajc$tjp_24 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRateEffectiveDate", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.util.Date", "rateEffectiveDate", "", "void"), 607);
        ajc$tjp_25 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRateEffectiveDateOverriddenInd", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.lang.Boolean", "rateEffectiveDateOverriddenInd", "", "void"), 620);
        ajc$tjp_26 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPolicyPriorCarrier", "com.belvodex.ipb.policy.domain.RiskItem",
                "com.belvodex.ipb.policy.domain.PolicyCarrierEntity", "policyPriorCarrier", "", "void"), 624);
        ajc$tjp_27 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRateRequestDate", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.util.Date", "rateRequestDate", "", "void"), 636);
        ajc$tjp_28 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLossInfos", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 640);
        ajc$tjp_29 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLossInfos", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.List",
                "lossInfos", "", "void"), 644);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCoverages", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 334);
        ajc$tjp_30 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setOtherOrPriorPolicy", "com.belvodex.ipb.policy.domain.RiskItem",
                "com.belvodex.ipb.policy.domain.OtherOrPriorPolicy", "otherOrPriorPolicy", "", "void"), 657);
        ajc$tjp_31 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getMortgagee", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 661);
        ajc$tjp_32 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setMortgagee", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.List",
                "mortgagee", "", "void"), 668);
        ajc$tjp_33 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getReports", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 672);
        ajc$tjp_34 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setReports", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.List",
                "reports", "", "void"), 679);
        ajc$tjp_35 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPremiumVariations", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 683);
        ajc$tjp_36 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPremiumVariations", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.util.List", "premiumVariations", "", "void"), 687);
        ajc$tjp_37 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getEndorsementFormVariations", "com.belvodex.ipb.policy.domain.RiskItem", "",
                "", "", "java.util.List"), 696);
        ajc$tjp_38 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setEndorsementFormVariations", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.util.List", "endorsementFormVariations", "", "void"), 706);
        ajc$tjp_39 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPremiumCapping", "com.belvodex.ipb.policy.domain.RiskItem",
                "com.belvodex.ipb.policy.domain.PremiumCapping", "premiumCapping", "", "void"), 722);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCoverages", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.List",
                "coverages", "", "void"), 338);
        ajc$tjp_40 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCappingVariations", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 730);
        ajc$tjp_41 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCappingVariations", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.util.List", "cappingVariations", "", "void"), 738);
        ajc$tjp_42 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTransientPort", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 743);
        ajc$tjp_43 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTransientPort", "com.belvodex.ipb.policy.domain.RiskItem",
                "java.util.List", "transientPort", "", "void"), 747);
        // setCreateTime is recorded at the highest line of the set, 752. Line numbers grow with
        // the position of each method in the source, not with the field suffix.
        ajc$tjp_44 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCreateTime", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.Date",
                "createTime", "", "void"), 752);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getForms", "com.belvodex.ipb.policy.domain.RiskItem", "", "", "",
                "java.util.List"), 342);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setForms", "com.belvodex.ipb.policy.domain.RiskItem", "java.util.List",
                "forms", "", "void"), 346);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setItemName", "com.belvodex.ipb.policy.domain.RiskItem", "java.lang.String",
                "itemName", "", "void"), 394);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLocation", "com.belvodex.ipb.policy.domain.RiskItem",
                "com.belvodex.ipb.policy.domain.Location", "location", "", "void"), 402);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setMarketing", "com.belvodex.ipb.policy.domain.RiskItem",
                "com.belvodex.ipb.policy.domain.MarketingEntity", "marketing", "", "void"), 410);
    }
}
