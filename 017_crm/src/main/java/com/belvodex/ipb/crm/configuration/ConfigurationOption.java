package com.belvodex.ipb.crm.configuration;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Each constant names one optional feature. Adding new constants at the end keeps ordinal() of the
 * existing ones unchanged, which matters wherever ordinals are stored.
 */
@CanInvoke
public enum ConfigurationOption {

    /**
     * The first three switches carry no description of their own.
     */
    SIC_NAICS,

    LEAD_LIFECYCLE,

    OPPORTUNITY,

    /**
     * Indicates whether premium-new implementation shall be used
     */
    PREMIUM_FEATURES,

    /**
     * Indicates whether organization is "Major Large Account"
     */
    MAJOR_LARGE_ACCOUNT_SUPPORT,

    /**
     * Indicates whether account can be added to group
     */
    GROUPS_SUPPORT,

    /**
     * Indicates whether account can have any number of brands
     */
    BRANDS_SUPPORT,

    /**
     * Indicates whether sales related info can be entered into system
     */
    SALES_INFO_SUPPORT,

    /**
     * Indicates whether account can have any number owned products
     */
    PRODUCTS_OWNED_SUPPORT,

    /**
     * Indicates whether any additional info can be entered into system
     */
    ADDITIONAL_INFO_SUPPORT,

    /**
     * Indicates whether additional service roles can be entered into system
     */
    SERVICE_ROLES_SUPPORT,

    /**
     * Indicates whether fields might be additionally configured during runtime
     */
    FIELDS_CONFIGURATION_SUPPORT,

    /**
     * Indicates whether entity can have divisions
     */
    DIVISIONS_SUPPORT,

    /**
     * Indicates whether entity can have division
     */
    BUSINESS_ENTITY_SUPPORT,

    /**
     * Indicates whether entity can have employment relations
     */
    EMPLOYMENT_SUPPORT,

    /**
     * Indicates whether entity can have additional names
     */
    ADDITIONAL_NAMES_SUPPORT

}
