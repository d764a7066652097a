/*
 * Persistence and query contract for campaigns keyed by Long ids. Lookups exist by promotion code,
 * name and id; promotion code and name each come in a single-result form and a list form. Other
 * selects pick campaigns by start, suspend, end or last-transaction date together with status.
 * Target-characteristic searches return matching customers or customer numbers, capped by
 * maxResults.
 */
package com.belvodex.ipb.crm.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.campaign.Campaign;
import com.belvodex.ipb.crm.domain.campaign.CampaignStatus;
import com.belvodex.ipb.crm.domain.campaign.targetcharacteristics.EntityCriteria;
import com.belvodex.ipb.crm.search.CampaignSearchCriteria;

import java.util.Date;
import java.util.List;
import java.util.Map;

@CanInvoke
@CanExtend
public interface CampaignDao extends GenericDAO<Campaign, Long> {

    Campaign findByPromotionCode(String promotionCode);

    List<Campaign> findAllByPromotionCode(String promotionCode);

    Campaign findByName(String name);

    List<Campaign> findAllByName(String name);

    Campaign findByCampaignId(Long campaignId);

    Campaign loadFullyByCampaignId(Long campaignId);

    Campaign loadWithChildrenByCampaignId(Long campaignId);

    List<Campaign> selectByHQL(String hql);

    Campaign findByIdAndPromotionCd(Long id, String promotionCd);

    List<Campaign> findAll();

    List<Campaign> findAllOrderByUpdate(int maxResults, boolean onlyActive);

    List<Campaign> selectByStartDateAndAutoStartAndStatus(Date date, boolean autoStart, CampaignStatus status);

    /**
     * The search takes a result cap, an ordering key with its direction, and grid filters keyed by
     * name.
     */
    List<Campaign> search(CampaignSearchCriteria searchCriteria, int maxResults, String orderBy, boolean ascending,
            Map<String, Object> gridFilters);

    List<Campaign> selectBySuspendFromAndStatus(Date suspendFrom, CampaignStatus status);

    List<Campaign> selectBySuspendToAndStatus(Date suspendTo, CampaignStatus status);

    /**
     * The varargs statuses let one call match several statuses; a call that passes none supplies
     * an empty array.
     */
    List<Campaign> selectByLastTransactionDateAndStatus(Date date, CampaignStatus... statuses);

    List<Campaign> selectByEndDateAndStatuses(Date date, CampaignStatus... statuses);

    List<Campaign> searchFullFetch(CampaignSearchCriteria searchCriteria, int maxResults, String orderBy, boolean ascending,
                                   Map<String, Object> gridFilters);

    /**
     * Both target-characteristic searches take the same criteria and cap; one returns Customer
     * objects and the other returns only customer numbers.
     */
    List<Customer> searchCustomersByTargetCharacteristics(EntityCriteria funds, int maxResults);

    List<Long> searchCampaignsThatTargetCustomer(Map<String, Object> params, int maxResults);

    List<String> searchCustomerNumbersByTargetCharacteristics(EntityCriteria funds, int maxResults);
}
