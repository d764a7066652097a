/*
 * Lookup name strings used across policy code for reference values such as tiers, producers,
 * billing, renewal, cancellation and reinstatement reasons, campaigns and premium override
 * settings. Every member is a public static String, and the private constructor keeps the class a
 * pure constant holder. Deprecated names are grouped after the constructor.
 */
package com.belvodex.ipb.policy.lookups;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public final class PolicyLookupsNames {

    public static final String TIER = "Tier";

    public static final String UNDERWRITER = "Underwriter";

    public static final String BROKER = "Broker";

    public static final String BRANCH = "Branch";

    public static final String CARRIER = "Carrier";

    public static final String NAME_TYPE_CD = "NameTypeCd";

    public static final String BILLING_METHOD = "BillingMethod";

    public static final String ADDITIONAL_INTEREST_TYPE = "AddInterestType";

    public static final String BLS_PROJECT_NAMES = "BlsProjectNames";

    public static final String PREMIUM_OVERRIDE_REASON_CD = "PremiumOverrideReasonCd";

    public static final String PREMIUM_OVERRIDE_AMOUNT = "PremiumOverrideAmount";

    public static final String CORRESPONDENCE_LIST = "CorrespondenceList";

    public static final String POLICY_TRANSACTION_TYPE = "PolicyTransactionType";

    public static final String POLICY_LAPSED_TRANSACTION_TYPE = "PolicyLapsedTransactionType";

    public static final String PROTECTION_CLASS = "ProtectionClass";

    public static final String CONSTRUCTION_TYPE = "ConstructionType";

    /**
     * The PTRL_ prefixed names group reason and status lookups for transaction-level actions.
     * Their string values do not carry the prefix.
     */
    public static final String PTRL_ENDORSEMENT_REASON = "EndorsementReason";

    public static final String PTRL_DO_NOT_RENEW_REASON = "DoNotRenewReason";

    public static final String PTRL_DO_NOT_RENEW_STATUS = "DoNotRenewStatus";

    public static final String PTRL_MANUAL_RENEWAL_ONLY_REASON = "ManualRenewalOnlyReason";

    public static final String PTRL_REINSTATE_POLICY_REASON = "ReinstatePolicyReason";

    /**
     * Lapse reasons have separate names per action: reinstatement change, renewal add and renewal
     * change.
     */
    public static final String PTRL_REINSTATE_LAPSE_CHANGE_REASON = "PolicyReinstatementLapseChangeReason";

    public static final String PTRL_RENEW_LAPSE_ADD_REASON = "PolicyRenewalLapseAddReason";

    public static final String PTRL_RENEW_LAPSE_CHANGE_REASON = "PolicyRenewalLapseChangeReason";

    public static final String PTRL_CANCELLATION_REASON = "CancellationReason";

    public static final String PREMIUM_CD = "PremiumCd";

    public static final String CANCEL_NOTICE_REASON = "CancelNoticeReason";

    public static final String DECLINE_REASON = "DeclineReason";

    public static final String SUSPEND_QUOTE_REASON = "SuspendQuoteReason";

    public static final String CREDIT_SCORE_PROVIDER = "CreditScoreProvider";

    public static final String CREDIT_SCORE = "CreditScore";

    public static final String SETTLEMENT_OPTION = "SettlementOptionCd";

    public static final String VEHICLE_ROUNT_UP_KMS = "VehicleRoundUpKMs";

    public static final String VEHICLE_DRIVER_AGE_RESTRICTION = "VehicleDriverAgeRestriction";

    public static final String VEHICLE_CAR_HIRE = "VehicleCarHire";

    public static final String POLICY_SPLIT_REASON = "ReasonForSplitAndSpin";

    public static final String UNDERLYING_INSURANCE_COMPANY = "UnderlyingInsuranceCompany";

    /**
     * The value CommissionValue differs from the constant name. COMMISSION_TYPE_CD below names a
     * separate lookup.
     */
    public static final String PREMIUM_COMMISSION_REASON = "CommissionValue";
    
    public static final String COMMISSION_TYPE_CD = "CommissionType";

    public static final String RATING_FACTOR_CODES = "RatingFactorCodes";

    public static final String RENEWAL_CONFIG_LOOKUP = "RenewalParameters";

    public static final String RENEWAL_TYPE = "RenewalType";

    public static final String QUOTE_EXPIRATION = "QuoteExpiration";

    /**
     * PremiumOverride is distinct from PREMIUM_OVERRIDE_REASON_CD and PREMIUM_OVERRIDE_AMOUNT
     * above, and from the coverage override lookups further down.
     */
    public static final String PREMIUM_OVERRIDE_LOOKUP_NAME = "PremiumOverride";

    public static final String CHANGE_BROKER = "ChangeBroker";

    public static final String OCCUPATION_TYPE = "OccupationType";

    public static final String INSURED_TYPE = "InsuredType";

    public static final String LICENSE_TYPE = "LicenseType";

    public static final String LICENSE_CLASS_CD = "LicenseClass";

    /**
     * PolicyPaymentPlan and BillingAccountType are separate lookups beside BILLING_METHOD above.
     */
    public static final String POLICY_PAYMENT_PLAN = "PolicyPaymentPlan";

    public static final String BILLING_ACCOUNT_TYPE = "BillingAccountType";

    public static final String CREDIT_SURCHARGE = "CreditSurcharges";

    public static final String POLICY_FEE_WAIVING_REASON = "PolicyFeeWaivingReason";
    
    public static final String ENDORSEMENT_FORMS = "EndorsementForms";

    public static final String BRAND_CODE = "BrandCode";
    
    public static final String REFERRAL_CODE = "ReferralCode";
    
    /**
     * CampaignCode, SubCampaignCode and SUB_CAMPAIGN below hold three different strings, so each
     * names a separate lookup.
     */
    public static final String CAMPAIGN_CODE = "CampaignCode";

    public static final String SUB_CAMPAIGN_CODE = "SubCampaignCode";
    
    public static final String CONTRACT_TERM_TYPE = "ContractTermType";
    
    public static final String DOMAIN = "Domain";

    public static final String CUSTOMER_TYPE = "CustomerType";

    public static final String BROKER_AGENCY = "BrokerAgency";

    /**
     * CancelReason, PolicyCancelReason and the earlier CancellationReason are distinct values
     * naming three separate lookups.
     */
    public static final String CANCEL_REASON = "CancelReason";

    public static final String POLICY_CANCEL_REASON = "PolicyCancelReason";
    
    public static final String POLICY_ENDORSE_REASON = "PolicyEndorseReason";
    
    public static final String SUB_CAMPAIGN = "SubCompaign";
    
    public static final String LOB_CD = "LOBCd";

    public static final String ENDORSEMENT_CATEGORY = "EndorsementCategory";

    public static final String MORATORIUM_OVERRIDE_REASON = "MoratoriumOverrideReason";

    public static final String POLICY_FORM_LOOKUP = "PolicyTypeCd";
    
    /**
     * The three PremiumOverride…Lookup names cover coverage limit configuration, overridable
     * coverages and override reasons.
     */
    public static final String COVERAGE_OVERRIDE_LIMIT_LOOKUP = "PremiumOverrideCoverageConfigurationLookup";
    
    public static final String COVERAGE_OVERRIDE_OVERRIDABLE_COVERAGES_LOOKUP = "PremiumOverrideOverridableCoveragesLookup";
    
    public static final String COVERAGE_OVERRIDE_REASON_LOOKUP = "PremiumOverrideReasonLookup";

    public static final String REINSTATEMENT_PARAMETERS_LOOKUP = "ReinstatementParameters";
    
    public static final String CAPPING_OVERRIDE_REASON_LOOKUP = "PremiumCappingOverrideReasonCd";

    public static final String LIMIT_APPLIES_TO_LOOKUP = "LimitAppliesTo";
    
    public static final String DEDUCTIBLE_APPLIES_TO_LOOKUP = "DeductibleAppliesTo";

    /**
     * With a private constructor the class cannot be instantiated from outside, so it serves only
     * as a constant holder.
     */
    private PolicyLookupsNames() {
    }

    /**
     * These deprecated names remain public constants with their strings unchanged.
     */
    @Deprecated
    public static final String LOB = "LOB";
    @Deprecated
    public static final String PRODUCT = "Product";
    @Deprecated
    public static final String RISK_STATE_PROV_CD = "StateProvCd";
    @Deprecated
    public static final String COUNTRY = "Country";
    @Deprecated
    public static final String TERRITORY = "Territory";
    /**
     * This holds the same string as PROTECTION_CLASS, and CONSTRUCTION_TYPE_CD below equals
     * CONSTRUCTION_TYPE, so each old and new pair resolves to one lookup name.
     */
    @Deprecated
    public static final String PROTECTION_CLASS_CD = "ProtectionClass";
    @Deprecated
    public static final String CONSTRUCTION_TYPE_CD = "ConstructionType";
}
