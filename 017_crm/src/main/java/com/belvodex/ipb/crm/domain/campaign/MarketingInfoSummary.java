/*
 * A plain serializable holder with five code strings, not a JPA entity. Each getter carries a
 * Lookup annotation naming the lookup and the class describing its values, and giving the provider
 * and binder by string name. The annotations sit on the methods, not the fields, so anything that
 * reads them must inspect the getters.
 */
package com.belvodex.ipb.crm.domain.campaign;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.crm.lookups.BrandCodeLookupValue;
import com.belvodex.ipb.crm.lookups.CampaignCodeLookupValue;
import com.belvodex.ipb.crm.lookups.LegalEntityCodeLookupValue;
import com.belvodex.ipb.crm.lookups.MarketingInfoLookupsNames;
import com.belvodex.ipb.crm.lookups.ReferralCodeLookupValue;
import com.belvodex.ipb.crm.lookups.SubCampaignCodeLookupValue;

import java.io.Serializable;

/**
 * Marketing information of a customer: the legal entity, brand, campaign, sub-campaign and
 * referral it came through. Each code is chosen from a lookup whose values depend on the codes
 * chosen before it (the binders hand them on to the providers).
 */
@Deprecated
@CanInvoke
@CanExtend
public class MarketingInfoSummary implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The fields carry no annotations, and all lookup metadata is on the getters.
     */
    private String legalEntityCd;

    private String brandCd;

    private String campaignCd;

    private String subCampaignCd;

    private String referralCd;

    /**
     * Provider and binder are plain strings, so the compiler does not check them. Renaming a
     * referenced component needs a matching change here.
     */
    @Lookup(value = MarketingInfoLookupsNames.LEGAL_ENTITY, definition = LegalEntityCodeLookupValue.class,
            provider = "legalEntityCodeLookupValueProvider", binder = "legalEntityLookupBinder")
    public String getLegalEntityCd() {
        return legalEntityCd;
    }

    public void setLegalEntityCd(String legalEntityCd) {
        this.legalEntityCd = legalEntityCd;
    }

    @Lookup(value = MarketingInfoLookupsNames.BRAND, definition = BrandCodeLookupValue.class,
            provider = "brandCodeLookupValueProvider", binder = "brandLookupBinder")
    public String getBrandCd() {
        return brandCd;
    }

    public void setBrandCd(String brandCd) {
        this.brandCd = brandCd;
    }

    @Lookup(value = MarketingInfoLookupsNames.CAMPAIGN, definition = CampaignCodeLookupValue.class,
            provider = "campaignCodeLookupValueProvider", binder = "campaignLookupBinder")
    public String getCampaignCd() {
        return campaignCd;
    }

    public void setCampaignCd(String campaignCd) {
        this.campaignCd = campaignCd;
    }

    /**
     * The sub-campaign has its own lookup name, definition, provider and binder, separate from the
     * campaign lookup above.
     */
    @Lookup(value = MarketingInfoLookupsNames.SUBCAMPAIGN, definition = SubCampaignCodeLookupValue.class,
            provider = "subCampaignCodeLookupValueProvider", binder = "subCampaignLookupBinder")
    public String getSubCampaignCd() {
        return subCampaignCd;
    }

    public void setSubCampaignCd(String subCampaignCd) {
        this.subCampaignCd = subCampaignCd;
    }

    /**
     * The binder name is used exactly as written in the string.
     */
    @Lookup(value = MarketingInfoLookupsNames.REFERRAL, definition = ReferralCodeLookupValue.class,
            provider = "referralCodeLookupValueProvider", binder = "refferalLookupBinder")
    public String getReferralCd() {
        return referralCd;
    }

    public void setReferralCd(String referralCd) {
        this.referralCd = referralCd;
    }
}
