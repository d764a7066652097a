package com.belvodex.ipb.crm.services.campaign;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.campaign.Campaign;
import com.belvodex.ipb.crm.exception.CampaignNameIsExistException;
import com.belvodex.ipb.crm.exception.PromotionCodeIsExistException;
import com.belvodex.ipb.crm.search.CampaignSearchCriteria;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.ConstraintViolation;

@CanInvoke
@CanExtend
public interface CampaignService {

    /**
     * Persists root entity
     *
     * @param campaign the root entity object
     *
     * @return the completely saved object.
     */

    Campaign saveCampaign(final Campaign campaign) throws PromotionCodeIsExistException, CampaignNameIsExistException;

    /**
     * Copies and persists the root-entity as a new entity
     *
     * @param campaignId the copy id
     * @param campaign   the copied root entity
     *
     * @return a completely new instance of the {@link Campaign} instance
     */
    Campaign copyCampaign(final Long campaignId, final Campaign campaign) throws PromotionCodeIsExistException, CampaignNameIsExistException;

    /**
     * Copies and persists the root-entity as a new child entity
     *
     * @param parentCampaignId the parent id
     * @param campaign         the copied root entity
     *
     * @return a completely new instance of the {@link Campaign} instance
     */
    Campaign copyAsChildCampaign(final Long parentCampaignId, final Campaign campaign) throws PromotionCodeIsExistException, CampaignNameIsExistException;

    /**
     * Validates root and its children entities. The validation is made as against the entities if the entities are
     * already copied to the storage.
     *
     * @param campaign the campaign to validate
     *
     * @return a set of detected violations.
     */
    Set<ConstraintViolation<Campaign>> validate(final Campaign campaign);

    /**
     * Saves a new campaign as a draft
     * @param campaign the campaign to save
     * @return a completely saved draft of {@link Campaign} instance
     */
    Campaign saveAsDraftCampaign(final Campaign campaign);

    /**
     * Updates the existing campaign as draft
     *
     * @param campaign the campaign to save
     * @return a completely saved draft of {@link Campaign} instance
     */
    Campaign updateAsDraftCampaign(final Campaign campaign);

    /**
     * Saves a copy of a {@link Campaign} as a draft
     * @param campaignId the campaign to copy
     * @param campaign the detached {@link Campaign} object
     * @return the saved draft copy
     */
    Campaign copyAsDraftCampaign(final Long campaignId, final Campaign campaign);

    /**
     * Saves a copy of a {@link Campaign} as a draft
     * @param parentCampaignId the campaign parent id
     * @param campaign the detached campaign to copy
     * @return the saved draft copy
     */
    Campaign copyAsChildAsDraftCampaign(final Long parentCampaignId, final Campaign campaign);

    /**
     * Finds {@link Campaign} by {@code campaignId}
     *
     * @param campaignId the search id
     *
     * @return the found object or {@code null}
     */
    @Nullable
    Campaign findByCampaignId(final Long campaignId);

    /**
     * Loads {@link Campaign} by {@code campaignId}
     *
     * @param campaignId the search id
     *
     * @return the found object or {@code null}
     */
    @Nullable
    Campaign loadFullyByCampaignId(final Long campaignId);

    /**
     * Finds {@link Campaign} by {@code campaignId}. This method returns campaign and all its child-campaigns
     *
     * @param campaignId the search id
     *
     * @return the found object or {@code null}
     */
    @Nullable
    Campaign loadWithChildrenByCampaignId(final Long campaignId);

    /**
     * Finds {@link Campaign} by case-insensitive {@code campaignName}
     *
     * @param name the name to search by
     *
     * @return the found object or {@code null}
     */
    @Nullable
    Campaign findByCampaignName(final String name);

    /*
     * Perform campaign update operation with provided campaign
     *
     * @param     campaign  Campaign instance with new data
     *
     * @return stored campaign instance
     */

    Campaign updateCampaign(final Campaign campaign);

    boolean isUniquePromotionCode(final String promotionCode, @Nullable final Long campaignId);

    /**
     * Name counterpart of isUniquePromotionCode. saveCampaign and the copy methods signal a clash
     * through CampaignNameIsExistException, and campaignId may be null here as well.
     */
    boolean isUniqueName(final String name, @Nullable final Long campaignId);

    /*
     * Get Campaign by Promotion Code
     *
     * @param     campaignId - campaign id
     * @param     promotionCode - promotion code to search by
     *
     * @return List with existing campaigns
     */
    List<Campaign> getCampaignByIdAndPromotionCd(final Long campaignId, final String promotionCode);

    /**
     * Requests all Campaigns that should be started today
     *
     * @return the list of result {@link com.belvodex.ipb.crm.domain.campaign.Campaign}
     */
    List<Campaign> getCampaignsToStart();

    /**
     * Request all Campaigns that should be archived if current status is CURRENT and Suspended If current status is SUSPENDED
     *
     * @return the list of result {@link com.belvodex.ipb.crm.domain.campaign.Campaign}
     */
    List<Campaign> getCampaignsToArchive();

    /**
     * Request all Campaigns that should be suspended today if current status is CURRENT
     *
     * @return the list of result {@link com.belvodex.ipb.crm.domain.campaign.Campaign}
     */
    List<Campaign> getCampaignsToSuspend();

    /**
     * Request all Campaigns that should be restarted today, if campaign status is suspended
     *
     * @return the list of result {@link com.belvodex.ipb.crm.domain.campaign.Campaign}
     */
    List<Campaign> getCampaignsToRestart();

    /**
     * Requests all Campaigns that should be ended today
     *
     * @return the list of result {@link com.belvodex.ipb.crm.domain.campaign.Campaign}
     */
    List<Campaign> getCampaignsToEnd();

    /**
     * Starts the given Campaign by setting the status to LIVE
     *
     * @param campaign the Campaign this service will be applied to
     */
    Campaign startCampaign(final Campaign campaign);
    /**
     * Ends the given Campaign by setting the status to ENDED
     *
     * @param campaign the Campaign this service will be applied to
     */
    void endCampaign(final Campaign campaign);

    /**
     * Terminates the given Campaign by setting the status to ENDED
     *
     * @param campaign the Campaign this service will be applied to
     * @param processingMethod processing method
     * @return ids of campaigns that could not be terminated
     */
    Set<Long> terminateCampaign(final Campaign campaign, final String processingMethod);

    /**
     * Suspend the given Campaign by setting the status to SUSPENDED
     *
     * @param campaign the Campaign this service will be applied to
     * @return ids of campaigns that could not be suspended
     */
    Set<Long> suspendCampaign(final Campaign campaign);

    /**
     * Restarts suspended Campaign by setting suspension status back to validated
     *
     * @param campaign the Campaign this service will be applied to
     */
    Campaign restartCampaign(final Campaign campaign);

    /**
     * Archives Campaign
     *
     * @param campaign the campaign this service needs to be applied to.
     */
    Set<Long> archiveCampaign(final Campaign campaign);

    /**
     * Indicates that a campaign could be updated
     *
     * @param campaign the campaign to check
     */

    boolean canUpdate(final Campaign campaign);

    /**
     * Indicates that a campaign could be copied
     *
     * @param campaign the campaign to check
     */
    boolean canCopy(final Campaign campaign);

    /**
     * Indicates that a campaign could be copied as child
     *
     * @param campaign the campaign to check
     */
    boolean canCopyAsChild(final Campaign campaign);

    /**
     * Indicates that a campaign could be previewed
     *
     * @param campaign the campaign to check
     */
    boolean canPreview(final Campaign campaign);

    /**
     * Indicates that a campaign could be archived
     *
     * @param campaign the campaign to check
     */
    boolean canArchive(final Campaign campaign);
    /**
     * Indicates that a campaign could be started
     *
     * @param campaign the campaign to check
     */
    boolean canStart(final Campaign campaign);

    /**
     * Indicates that a campaign could be suspended
     *
     * @param campaign the campaign to check
     */
    boolean canSuspend(final Campaign campaign);

    /**
     * Indicates that a campaign could be ended
     *
     * @param campaign the campaign to check
     */
    boolean canEnd(final Campaign campaign);

    /**
     * Indicates that a campaign could be restarted
     *
     * @param campaign the campaign to check
     */
    boolean canRestart(final Campaign campaign);

    /**
     * @param maxResults  limit result size
     * @param fullFetch   if true, children will be fetched
     *
     * @return a list of existing campaigns
     */
    List<Campaign> getAllCampaigns(int maxResults, boolean fullFetch);

    /**
     * Validates the campaign as for an automatically archiving
     *
     * @param campaign the campaign to check
     *
     * @return {@code true} if the campaign validates for an automatically archiving, otherwise {@code false}
     */
    boolean canArchiveAutomatically(Campaign campaign);

    /**
     * Search By Campaign.
     *
     * @param searchCriteria search criteria
     * @param maxResults     restricts result size with max value
     * @param orderBy        order by property
     * @param isAsc          order direction
     * @param providerParams search params
     * @return search result
     */
    List<Campaign> search(
            final CampaignSearchCriteria searchCriteria,
            final int maxResults,
            final String orderBy,
            final boolean isAsc,
            final Map<String, Object> providerParams);

    /**
     * Same as {@link #search(com.belvodex.ipb.crm.search.CampaignSearchCriteria, int, String, boolean, java.util.Map)} but
     * returns fully fetched entities with all elements loaded
     *
     * @param searchCriteria
     * @param maxResults
     * @param orderBy
     * @param isAsc
     * @param providerParams
     *
     * @return search result
     */
    List<Campaign> searchFullFetch(
            final CampaignSearchCriteria searchCriteria,
            final int maxResults,
            final String orderBy,
            final boolean isAsc,
            final Map<String, Object> providerParams);

    /**
     * Search customer according to target characteristics attached to the campaign
     *
     * @param campaign the campaign must contain target list
     * @return customers
     */
    List<Customer> searchCustomerByTargetCharacteristics(@Nonnull final Campaign campaign);

    /**
     * Terminate given campaigns and return list of ids of failed for processing entities
     *
     * @param campaigns to be terminated
     * @param processingMethod processingMethod
     * @return list of ids of campaigns that could not be terminated
     */
    Set<Long> bulkTerminate(final List<Campaign> campaigns, final String processingMethod);

    /**
     *
     * Archive given campaigns and return list of ids of failed for processing entities
     *
     * @param campaigns to be archived
     * @return list of ids of campaigns that could not be archived
     */
    Set<Long> bulkArchive(final List<Campaign> campaigns);

    /**
     *
     * Suspends given campaigns and returns list of ids of failed for processing entities
     *
     * @param campaigns to be suspended
     * @param startDate needed to update suspension time of campaigns
     * @param endDate needed to update suspension time of campaigns
     *
     * @return list of ids of campaigns that could not be suspended
     */
    Set<Long> bulkSuspend(final List<Campaign> campaigns, final Date startDate, final Date endDate);

    /**
     * Validate if start date and end date are valid
     * @param childCampaign the child campaign
     * @param parentCampaign the parent campaign
     * @return return true if end date and start date are valid
     */
    boolean isValidParentEffectiveDates(Campaign childCampaign, Campaign parentCampaign);

    /**
     * Validate if start date and end date are valid, if child campaign have ended
     * @param parentCampaign the parent campaign
     * @param childCampaigns the child campaigns
     * @return return true if end date and start date are valid
     */
    boolean isValidChildrenEffectiveDates(Campaign parentCampaign, final Set<Campaign> childCampaigns);
}
