package com.belvodex.ipb.bam.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * List of the entities available for the Duty Extension. This list comprehends all possible values that may be used in the Audit and Alerts concepts.
 * Modification of this list may be reflected in the Audit and Alerts concepts implementation.
 */
@Deprecated
@CanInvoke
public enum SupportableEntities {
    // Customer Care
    Customer(true),
    Account(true),
    Quote(true),
    Policy(true),
    Claim(true),
    ClaimsPayment(true),
    ClaimsFeature(true),
    FraudSummaryInfoEntity(true),
    /**
     * The only Customer Care entry that has no quick note template.
     */
    Subrogation(false),
    Report(true),
    Billing(true),

    // Administration
    BackOffice(false),
    Product(false),
    Scheme(false),
    Broker(false),
    Commissions(false),
    Fees(false),
    Taxes(false),
    Vendor(false),
    UserProfile(false),
    Group(false),
    Role(false),

    // Backend Management
    PAR(false),
    Catastrophe(false),
    Moratorium(false),
    QuickNote(false),
    DocType(false),
    ActionDefinition(false),
    Carrier(false),
    EFolder(false),
    AsyncTask(false),
    PrintJobs(false),
    Scheduler(false),
    TemplateMgmt(false),
    Bulletin(false),
    Campaign(false),
    // Marketing
    Partner(false),
    PolicyPlan(false),
    // Automated Processing Rules
    AutomatedProcessingStrategy(false),
    // Extensions
    EFRelationships(false);

    /**
     * True only for entities offered as quick note templates.
     */
    boolean quickNoteTemplate;

    SupportableEntities(boolean quickNoteTemplate) {
        this.quickNoteTemplate = quickNoteTemplate;
    }

    public boolean isQuickNoteTemplate() {
        return quickNoteTemplate;
    }

    /**
     * Dots become slashes, giving "com/belvodex/ipb/bam/domain/SupportableEntities" as the bundle
     * base path.
     */
    public final static String BUNDLE_NAME = SupportableEntities.class.getName().replace(".", "/");
}
