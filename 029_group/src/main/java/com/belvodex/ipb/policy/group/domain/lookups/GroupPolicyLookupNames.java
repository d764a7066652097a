/*
 * String names of lookups used in group policy code, held as public static final constants with no
 * state and no methods. Because they are compile-time constants, their values are copied into each
 * class that reads them, so a changed string takes effect in a class only after that class is
 * recompiled.
 */
package com.belvodex.ipb.policy.group.domain.lookups;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public final class GroupPolicyLookupNames {
   /**
    * A constant's name and its value can differ: GROUP_MEMBER_STATUS yields
    * "GroupMembershipStatus". Callers receive the string value, not the constant name.
    */
   public static final String GROUP_POLICY_CORE_RELATIONSHIP_TYPE = "GroupPolicyCoreRelationshipType";
   public static final String GROUP_MEMBER_STATUS = "GroupMembershipStatus";
   public static final String GROUP_STUDENT_STATUS = "GroupStudentStatus";
   public static final String GROUP_STUDENT_TYPE = "GroupStudentType";
   public static final String GROUP_JOB_CODE = "GroupJobCd";
   public static final String GROUP_EMPLOYMENT_STATUS = "GroupEmploymentStatus";
   public static final String GROUP_EMPLOYMENT_TYPE = "GroupEmploymentType";
   public static final String GROUP_PAY_CLASS = "GroupPayClass";
   public static final String GROUP_PAY_TYPE = "GroupPayType";
   public static final String GROUP_EXPATRIATE = "GroupExpatriate";
   public static final String GROUP_UNION_MEMBER = "GroupUnionMember";
   public static final String GROUP_STUDENT_ATHLETE = "GroupStudentAthlete";
   public static final String SELF_ADMINISTERED_ONLY = "GroupSelfAdministeredOnly";
   public static final String DIRECT_BILL = "GroupDirectBill";
   public static final String GROUP_RATE_BASIS = "GroupRateBasis";
   /**
    * Most values from here to the blank line end in "Mapper". Some, such as GROUP_JOB_CODE_MAPPER,
    * share a stem with a lookup above, while GROUP_GENDER_CODE is a plain lookup name placed among
    * them.
    */
   public static final String GROUP_PAYROLL_FREQUENCY_MAPPER = "PayrollFrequencyMapper";
   public static final String GROUP_MARITAL_STATUS_MAPPER = "MaritalStatusMapper";
   /**
    * Unlike most values here, "GenderCd" has no "Group" prefix, and neither do "Tobacco",
    * "CoverageDescription" and "RateTypeCd".
    */
   public static final String GROUP_GENDER_CODE = "GenderCd";
   public static final String GROUP_GENDER_CODE_MAPPER = "GroupGenderCdMapper";
   public static final String GROUP_JOB_CODE_MAPPER = "GroupJobCdMapper";
   public static final String GROUP_EMPLOYMENT_STATUS_MAPPER = "GroupEmploymentStatusMapper";
   public static final String GROUP_EMPLOYMENT_TYPE_MAPPER = "GroupEmploymentTypeMapper";
   public static final String GROUP_MEMBERSHIP_STATUS_MAPPER = "GroupMembershipStatusMapper";
   public static final String GROUP_STUDENT_STATUS_MAPPER = "GroupStudentStatusMapper";
   public static final String GROUP_STUDENT_TYPE_MAPPER = "GroupStudentTypeMapper";
   public static final String GROUP_PAY_CLASS_MAPPER = "GroupPayClassMapper";
   public static final String GROUP_PAY_TYPE_MAPPER = "GroupPayTypeMapper";

   /**
    * GROUP_COVERAGE_DEFINITION holds "CoverageDescription", so searching for the constant's
    * wording will not find the stored string.
    */
   public static final String GROUP_COVERAGE_DEFINITION = "CoverageDescription";
   public static final String GROUP_CONTRIBUTION_TYPE = "GroupContributionType";
   public static final String GROUP_BENEFIT_TYPE = "GroupBenefitType";
   public static final String GROUP_REQUIRED_PARTICIPATION = "GroupReqParticipation";
   public static final String GROUP_RATE_GUARANTEE = "GroupRateGuarantee";
   public static final String GROUP_TOBACCO = "Tobacco";
   public static final String GROUP_PAYOR_TYPE = "GroupPayorType";
   public static final String GROUP_TIER = "GroupCoverageTiers";
   public static final String GROUP_DELIVER_MODEL = "GroupDeliveryModel";
   /**
    * These two values are spelled differently from their constant names ("Perct", "Mult",
    * "Multiple"), so copy the string exactly when matching lookup names.
    */
   public static final String GROUP_BENEFIT_AMOUNT_OPT_SAL_PERC_MULTI_VALUES = "GroupBenefitAmountOptSalPerctMultValues";
   public static final String GROUP_BENEFIT_AMOUNT_OPTIONS_MULTI_VALUES = "GroupBenefitAmountOptionsMultipleValues";
   public static final String GROUP_PROPOSAL_STATUS = "GroupProposalStatus";
   public static final String GROUP_PROPOSED_RATE_UPDATE_REASON = "GroupProposedRateUpdateReason";
   public static final String GROUP_BENEFIT_AMOUNT_OPTIONS_SALARY_MULTIPLIER = "GroupBenefitAmountOptionsSalaryMultiplier";
   public static final String QUOTE_DECLINE_REASON_LOOKUP = "QuoteDeclineReasonLookup";
   public static final String GROUP_PREMIUM_OVERRIDE_REASON_LOOKUP = "GroupPremiumOverrideReasonCd";
   public static final String RATE_TYPE_CODE_LOOKUP = "RateTypeCd";
   /**
    * Holds the same string as CertificatePolicyLookupNames.RELATIONSHIP_TO_INSURED_PRINCIPAL;
    * changing one without the other makes the two classes name different lookups.
    */
   public static final String RELATIONSHIP_TO_INSURED_PRINCIPAL = "GroupRelationshipToInsuredPrincipal";

   public static final String GROUP_REINSTATE_POLICY_REASON = "GroupReinstatePolicyReason";

}
