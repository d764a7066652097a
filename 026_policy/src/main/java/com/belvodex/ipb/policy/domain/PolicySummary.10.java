package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.HierarchyRoot;
import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.AccessTrackInfoAware;
import com.belvodex.ipb.base.datatypes.BrandAware;
import com.belvodex.ipb.base.datatypes.EntityRefAware;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.base.product.ProductCodeAware;
import com.belvodex.ipb.base.versioning.VersionableObject;
import com.belvodex.ipb.components.domain.MultiCurrencyEntity;
import com.belvodex.ipb.policy.core.premiums.domain.RootPremiumHolder;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

/**
 * Rows may share a policy number only if they differ in at least one of effective, revisionNo or
 * pendingRevisionNo, so each revision or pending revision of a policy must carry its own number
 * pair. Hibernate filters stay off until a session enables them by name. When bobFilter is
 * enabled, the producerCds parameter must be bound, because the condition uses it twice.
 */
@Entity
@Table(
		uniqueConstraints = {
				@UniqueConstraint(columnNames = { "policyNumber", "effective", "revisionNo", "pendingRevisionNo" })
		})
@HierarchyRoot
@Filters( value = {
        @Filter(name = "bobFilter", condition =
                "producerCd in (select a.CODE from BOB_HIERARCHY a where (a.PARENT_CODE in (:producerCds) or a.CODE in (:producerCds) ))"),
        @Filter(name = "brandFilter")
})
@DiscriminatorColumn
@CanExtend
@CanInvoke
public class PolicySummary extends UniqueBaseEntity implements Identifiable, VersionableObject,ProductCodeAware,MultiCurrencyEntity,RootPremiumHolder,AccessTrackInfoAware, BrandAware, PremiumOverrideHolder, EntityRefAware,Observable,IChangeHolder {

    // There is one static join point descriptor per advised method of this class. The number in
    // each name is only a key. It does not follow the order of the setters, and it follows the
    // lexical order of the keys only in how ajc$preClinit assigns them (0, 1, 10, 11, ... 19, 2,
    // 20, ...). Every field stays null until ajc$preClinit has run.
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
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
    private static JoinPoint.StaticPart ajc$tjp_40;
    private static JoinPoint.StaticPart ajc$tjp_41;
    private static JoinPoint.StaticPart ajc$tjp_42;
    private static JoinPoint.StaticPart ajc$tjp_43;
    private static JoinPoint.StaticPart ajc$tjp_44;
    private static JoinPoint.StaticPart ajc$tjp_45;
    private static JoinPoint.StaticPart ajc$tjp_46;
    private static JoinPoint.StaticPart ajc$tjp_47;
    private static JoinPoint.StaticPart ajc$tjp_48;
    private static JoinPoint.StaticPart ajc$tjp_49;
    private static JoinPoint.StaticPart ajc$tjp_50;
    private static JoinPoint.StaticPart ajc$tjp_51;
    private static JoinPoint.StaticPart ajc$tjp_52;
    private static JoinPoint.StaticPart ajc$tjp_53;
    private static JoinPoint.StaticPart ajc$tjp_54;
    private static JoinPoint.StaticPart ajc$tjp_55;
    private static JoinPoint.StaticPart ajc$tjp_56;
    private static JoinPoint.StaticPart ajc$tjp_57;
    private static JoinPoint.StaticPart ajc$tjp_58;
    private static JoinPoint.StaticPart ajc$tjp_59;
    private static JoinPoint.StaticPart ajc$tjp_60;
    private static JoinPoint.StaticPart ajc$tjp_61;
    private static JoinPoint.StaticPart ajc$tjp_62;
    private static JoinPoint.StaticPart ajc$tjp_63;
    private static JoinPoint.StaticPart ajc$tjp_64;
    private static JoinPoint.StaticPart ajc$tjp_65;
    private static JoinPoint.StaticPart ajc$tjp_66;
    private static JoinPoint.StaticPart ajc$tjp_67;
    private static JoinPoint.StaticPart ajc$tjp_68;
    private static JoinPoint.StaticPart ajc$tjp_69;
    private static JoinPoint.StaticPart ajc$tjp_70;
    private static JoinPoint.StaticPart ajc$tjp_71;
    private static JoinPoint.StaticPart ajc$tjp_72;
    private static JoinPoint.StaticPart ajc$tjp_73;
    private static JoinPoint.StaticPart ajc$tjp_74;
    private static JoinPoint.StaticPart ajc$tjp_75;

    /**
     * Builds the static join point descriptors of the woven setters and accessors.
     */
    private static void ajc$preClinit() {
        // The Factory records this file name and class as the source location of every descriptor
        // it builds. The same factory must build all descriptors so they share that location.
        Factory factory = new Factory("PolicySummary.java", PolicySummary.class);
        // Arguments to makeMethodSig, in order: modifier mask as a string (1 is Modifier.PUBLIC),
        // method name, declaring type, parameter types, parameter names, declared exceptions, and
        // return type. An empty exceptions string means none are declared. The trailing int passed
        // to makeSJP is the line the join point reports. It is a literal, so it does not move when
        // the setters are edited.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDoNotRenewStatusCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "doNotRenewStatusCd", "", "void"), 444);
        // The Boolean wrapper is named in full. Advice that inspects the signature sees
        // java.lang.Boolean, not boolean, so it can be handed null.
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setWaiveStatus", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "waiveStatus", "", "void"), 561);
        // Keys 10 to 19 come straight after key 1 because assignment follows the string order of
        // the keys. A new descriptor must get a key that is not already in use, wherever it lands
        // in this list.
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPolicyNumber", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "policyNumber", "", "void"), 753);
        // The recorded parameter name is broker, not producerCd. Advice that reads parameter names
        // from the signature sees broker for this setter.
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setProducerCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "broker", "", "void"), 767);
        // Parameter types are given as fully qualified names. If a setter's parameter type
        // changes, this string must change with it, or the descriptor will describe a method the
        // class no longer has.
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setContractTerm", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.base.datatypes.Term", "contractTerm", "", "void"), 788);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUbiContractTerm", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.base.datatypes.Term", "ubiContractTerm", "", "void"), 809);
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLOB", "com.belvodex.ipb.policy.domain.PolicySummary", "java.lang.String",
                "lob", "", "void"), 818);
        // The parameter is recorded as riskState, not riskStateCd.
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRiskStateCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "riskState", "", "void"), 831);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTier", "com.belvodex.ipb.policy.domain.PolicySummary", "java.lang.String",
                "tier", "", "void"), 840);
        // The parameter is recorded as underwriter, not underwriterCd.
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUnderwriterCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "underwriter", "", "void"), 854);
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAccessInfo", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.base.datatypes.AccessTrackInfo", "accessInfo", "", "void"), 870);
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setBillingInfo", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PolicyBillingInfo", "billingInfo", "", "void"), 891);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUnderwriterReferral", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "underwriterReferral", "", "void"), 662);
        // Primitive parameters are named by their keyword. The boolean here, like int for
        // setPendingRevisionNo, setRevisionNo, setVersion and setCancelNoticeDays, can never
        // arrive as null.
        ajc$tjp_20 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCurrentRevisionInd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "boolean", "currentRevisionInd", "", "void"), 899);
        ajc$tjp_21 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCustomerNumber", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "customerNumber", "", "void"), 907);
        ajc$tjp_22 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setInceptionDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "inceptionDate", "", "void"), 925);
        ajc$tjp_23 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRenewalHandlingInceptionDate",
                "com.belvodex.ipb.policy.domain.PolicySummary", "java.util.Date", "renewalHandlingInceptionDate", "",
                "void"), 943);
        ajc$tjp_24 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPendingRevisionNo", "com.belvodex.ipb.policy.domain.PolicySummary", "int",
                "pendingRevisionNo", "", "void"), 951);
        // The parameter is recorded as id even though the setter is setRootPersistenceId.
        ajc$tjp_25 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRootPersistenceId", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Long", "id", "", "void"), 959);
        ajc$tjp_26 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPolicyDetail", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PolicyDetail", "policyDetail", "", "void"), 970);
        ajc$tjp_27 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setProductCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "productCd", "", "void"), 979);
        ajc$tjp_28 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRateEffectiveDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "rateEffectiveDate", "", "void"), 991);
        ajc$tjp_29 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRiskPostalCode", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "riskPostalCode", "", "void"), 1003);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLastCancellationDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "lastCancellationDate", "", "void"), 670);
        ajc$tjp_30 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setSubProducerCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "subProducerCd", "", "void"), 1015);
        ajc$tjp_31 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTerritoryCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "territoryCd", "", "void"), 1023);
        ajc$tjp_32 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTransactionEffectiveDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "transactionEffectiveDate", "", "void"), 1032);
        ajc$tjp_33 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRevisionNo", "com.belvodex.ipb.policy.domain.PolicySummary", "int",
                "revisionNo", "", "void"), 1040);
        // PolicyStatus is the parameter type of three setters: this one, setTimedPolicyStatusCd
        // and setPrevStatusCd. Advice that keys on parameter type alone cannot tell them apart;
        // only the method name in the signature can.
        ajc$tjp_34 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPolicyStatusCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PolicyStatus", "policyStatusCd", "", "void"), 1049);
        ajc$tjp_35 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPolicyTitle", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "policyTitle", "", "void"), 1120);
        ajc$tjp_36 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRateEffectiveDateOverridenInd",
                "com.belvodex.ipb.policy.domain.PolicySummary", "java.lang.Boolean", "rateEffectiveDateOverridenInd", "",
                "void"), 1131);
        ajc$tjp_37 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPaymentOption", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PaymentOption", "paymentOption", "", "void"), 1142);
        ajc$tjp_38 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCountryCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "countryCd", "", "void"), 1179);
        // setTxReasonText and setTxReason take different parameter names (txReasonText and
        // txReason), even though both take a String.
        ajc$tjp_39 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTxReasonText", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "txReasonText", "", "void"), 1191);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLapseStatus", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.LapseStatus", "lapseStatus", "", "void"), 678);
        ajc$tjp_40 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTxReason", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "txReason", "", "void"), 1199);
        // setEndorsementReason, setCancellationReason, setDoNotRenewReason and setDeclineReason
        // all record their parameter as txReason. Their descriptors differ only by method name and
        // line.
        ajc$tjp_41 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setEndorsementReason", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "txReason", "", "void"), 1209);
        ajc$tjp_42 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCancellationReason", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "txReason", "", "void"), 1219);
        ajc$tjp_43 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDoNotRenewReason", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "txReason", "", "void"), 1228);
        ajc$tjp_44 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDeclineReason", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "txReason", "", "void"), 1238);
        ajc$tjp_45 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPreviousPolicyVersionId", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Long", "previousPolicyVersionId", "", "void"), 1246);
        // This getter has empty parameter types and names and returns java.util.Map. Type
        // arguments are not part of the signature string, so advice sees a raw Map.
        ajc$tjp_46 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPremiums", "com.belvodex.ipb.policy.domain.PolicySummary", "", "", "",
                "java.util.Map"), 1250);
        ajc$tjp_47 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPfRuleFees", "com.belvodex.ipb.policy.domain.PolicySummary", "", "", "",
                "java.util.Map"), 1259);
        // The parameter is recorded as fees, not pfRuleFees. setFees uses the same name for a
        // BigDecimal, so advice matching on the parameter name alone would catch both.
        ajc$tjp_48 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPfRuleFees", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Map", "fees", "", "void"), 1266);
        ajc$tjp_49 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPremiums", "com.belvodex.ipb.policy.domain.PolicySummary", "java.util.Map",
                "premiums", "", "void"), 1279);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAutomaticallyGeneratedInd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "automaticallyGeneratedInd", "", "void"), 686);
        ajc$tjp_50 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDoNotRenewInd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "doNotRenewInd", "", "void"), 1291);
        ajc$tjp_51 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setManualRenewInd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "manualRenewInd", "", "void"), 1299);
        ajc$tjp_52 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setSysGeneratedTxInd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "sysGeneratedTxInd", "", "void"), 1307);
        ajc$tjp_53 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setQuoteEffectiveDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "quoteEffectiveDate", "", "void"), 1325);
        ajc$tjp_54 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setQuoteExpirationDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "quoteExpirationDate", "", "void"), 1333);
        ajc$tjp_55 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLastActionEffectiveDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "lastActionEffectiveDate", "", "void"), 1391);
        ajc$tjp_56 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLastActionReasonCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "lastActionReasonCd", "", "void"), 1399);
        ajc$tjp_57 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTransactionDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "transactionDate", "", "void"), 1407);
        ajc$tjp_58 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRenewalCycle", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Integer", "renewalCycle", "", "void"), 1416);
        ajc$tjp_59 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTxSubType", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "txSubType", "", "void"), 1424);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUnderwritingStatusCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "underwritingStatusCd", "", "void"), 694);
        // setVersion takes an int. Advice comparing old and new values receives a boxed Integer
        // through the join point arguments.
        ajc$tjp_60 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setVersion", "com.belvodex.ipb.policy.domain.PolicySummary", "int", "version",
                "", "void"), 1432);
        ajc$tjp_61 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAutoDebtInd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "autoDebtInd", "", "void"), 1444);
        ajc$tjp_62 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setManualDebtInd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "manualDebtInd", "", "void"), 1448);
        ajc$tjp_63 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTimedPolicyStatusCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PolicyStatus", "timedPolicyStatusCd", "", "void"), 1462);
        ajc$tjp_64 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPrevStatusCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PolicyStatus", "prevStatusCd", "", "void"), 1486);
        ajc$tjp_65 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRefPolicyNo", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "refPolicyNo", "", "void"), 1503);
        ajc$tjp_66 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setErrorsAndOmissions", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.ErrorsAndOmissions", "errorsAndOmissions", "", "void"), 1511);
        ajc$tjp_67 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCancelNoticeInd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "cancelNoticeInd", "", "void"), 1519);
        ajc$tjp_68 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCancelNoticeDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "cancelNoticeDate", "", "void"), 1527);
        ajc$tjp_69 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCancelNoticeDays", "com.belvodex.ipb.policy.domain.PolicySummary", "int",
                "cancelNoticeDays", "", "void"), 1535);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setSpecialHandling", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Boolean", "specialHandling", "", "void"), 702);
        // Both setCurrencyCd and setCurrency have descriptors. A change made through either setter
        // is seen separately, and neither descriptor implies the other was called.
        ajc$tjp_70 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCurrencyCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "currencyCd", "", "void"), 1543);
        ajc$tjp_71 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCurrency", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Currency", "currency", "", "void"), 1555);
        ajc$tjp_72 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setContractTermTypeCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "contractTermTypeCd", "", "void"), 1582);
        ajc$tjp_73 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAnniversaryDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "anniversaryDate", "", "void"), 1590);
        // The parameter type is the out-of-sequence transaction type enum, recorded in full like
        // the other enum parameters.
        ajc$tjp_74 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setOosTxType", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PolicyOosTransactionType", "oosTxType", "", "void"), 1598);
        // RootEntityType comes from the components domain package, not the policy domain package,
        // and its name must be qualified with that package.
        ajc$tjp_75 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRootEntityType", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.components.domain.RootEntityType", "rootEntityType", "", "void"), 1606);
        ajc$tjp_76 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setEntitySubtype", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "entitySubtype", "", "void"), 1628);
        ajc$tjp_77 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCreatedFromPolicyId", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Long", "createdFromPolicyId", "", "void"), 1636);
        ajc$tjp_78 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPremiumWaivingInfos", "com.belvodex.ipb.policy.domain.PolicySummary", "",
                "", "", "java.util.Map"), 1644);
        ajc$tjp_79 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPremiumWaivingInfos", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Map", "premiumWaivingInfos", "", "void"), 1648);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPremiumInfo", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.DetailedPremium", "premiumInfo", "", "void"), 721);
        ajc$tjp_80 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setQuoteNumber", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "quoteNumber", "", "void"), 1661);
        ajc$tjp_81 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTaxes", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.math.BigDecimal", "taxes", "", "void"), 1674);
        ajc$tjp_82 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setFees", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.math.BigDecimal", "fees", "", "void"), 1682);
        ajc$tjp_83 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setSupportingData", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "supportingData", "", "void"), 1690);
        ajc$tjp_84 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLastActionSupportingData", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "lastActionSupportingData", "", "void"), 1698);
        ajc$tjp_85 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPolicyPlanId", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Long", "policyPlanId", "", "void"), 1718);
        ajc$tjp_86 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setConvType", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PolicyConversionType", "convType", "", "void"), 1726);
        ajc$tjp_87 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTransientPort", "com.belvodex.ipb.policy.domain.PolicySummary", "", "", "",
                "java.util.List"), 1730);
        ajc$tjp_88 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTransientPort", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.List", "transientPort", "", "void"), 1734);
        ajc$tjp_89 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setBrandCd", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "brandCd", "", "void"), 1750);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTxType", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PolicyTransactionType", "mode", "", "void"), 739);
        ajc$tjp_90 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPremiumOverrideEntity", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PremiumOverrideEntity", "premiumOverrideEntity", "", "void"), 1758);
        ajc$tjp_91 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setVersionDescription", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "versionDescription", "", "void"), 1808);
        ajc$tjp_92 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPolicyGroupInfo", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.PolicyGroupInfo", "policyGroupInfo", "", "void"), 1829);
        ajc$tjp_93 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setImportDate", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.util.Date", "importDate", "", "void"), 1837);
        ajc$tjp_94 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPreConversionRenewalCycle", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.Integer", "preConversionRenewalCycle", "", "void"), 1845);
        ajc$tjp_95 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setImportedFrom", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "importedFrom", "", "void"), 1853);
        ajc$tjp_96 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setStatusHistory", "com.belvodex.ipb.policy.domain.PolicySummary",
                "com.belvodex.ipb.policy.domain.StatusHistory", "statusHistory", "", "void"), 1871);
        ajc$tjp_97 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLastActionOtherReason", "com.belvodex.ipb.policy.domain.PolicySummary",
                "java.lang.String", "lastActionOtherReason", "", "void"), 1889);
    }

}
