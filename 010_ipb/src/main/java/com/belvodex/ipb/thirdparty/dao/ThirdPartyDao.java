/*
 * Declares the data access contract for ThirdParty entities keyed by Long, on top of GenericDAO.
 * Many lookups take a third-party code string, often with a Class argument naming the entity
 * subtype to query. Others go by user id, user profile id, agent id or agent code, by a list of
 * codes or ids, or by a ThirdPartySearchCriteria. Results come back as entities, ThirdPartyInfo
 * views, counts or single String fields.
 */
package com.belvodex.ipb.thirdparty.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.thirdparty.domain.ThirdParty;
import com.belvodex.ipb.thirdparty.domain.ThirdPartyAgent;
import com.belvodex.ipb.thirdparty.dto.ThirdPartyInfo;
import com.belvodex.ipb.thirdparty.dto.ThirdPartySearchCriteria;

import java.util.List;

@CanInvoke
@CanExtend
public interface ThirdPartyDao extends GenericDAO<ThirdParty, Long> {

    /**
     * The Class argument is bounded to ThirdParty subtypes here, while findThirdPartyByCode and
     * findThirdPartyInfoByCode accept any Class.
     */
    List<? extends ThirdPartyInfo> findThirdParty(ThirdPartySearchCriteria searchCriteria, Class<? extends ThirdParty> cls, Long userId);

    ThirdParty findThirdPartyByCode(String thirdPartyCode, Class<?> cls);

    ThirdPartyInfo findThirdPartyInfoByCode(String thirdPartyCode, Class<?> cls, Class<?> agentType, String agentCode);

    List<ThirdPartyAgent> findRelatedAgentsByCode(String groupCode);

    String findThirdPartyNameByCode(String thirdPartyCode, Class<? extends ThirdParty> cls);

    String findThirdPartyNameByCodeWithDisabledBoB(String thirdPartyCode, Class<? extends ThirdParty> cls);

    String findThirdPartyCountryByCode(String thirdPartyCode, Class<? extends ThirdParty> cls);

    String findThirdPartyDefaultPhoneByCode(String thirdPartyCode, Class<? extends ThirdParty> cls);

    Boolean userIsAgent(Long userId);

    List<String> findRelatedThirdPartyCodes(Long userId);

    ThirdParty findThirdPartyByUserProfileId(Long userProfileId);

    ThirdPartyAgent loadAgentById(Long id);

    /**
     * Marked deprecated, so the compiler warns on every call to it.
     */
    @Deprecated
    void persistThirdPartyAgent(ThirdPartyAgent agent);

    List<ThirdPartyAgent> findThirdPartyAgentsByCode(String thirdPartyAgentCode);

    ThirdPartyAgent findThirdPartyAgentByCode(String agentCode);

    /**
     * Takes the same three arguments as countThirdPartyWithUW, which returns an int instead of the
     * list.
     */
    List<ThirdPartyInfo> findThirdPartyWithUW(ThirdPartySearchCriteria searchCriteria, Class<? extends ThirdParty> cls, Long userId);

    ThirdParty findThirdPartyParentByChildCode(String childThirdPartyCode);

    List<? extends ThirdPartyInfo> findChunkOfThirdParty(List<String> partyCodes, Class<? extends ThirdParty> cls);

    void expiryThirdPartiesByIds(List<Long> ids);

    String findParentThirdPartyCode(String thirdPartyCode);
    
    List<ThirdPartyInfo> findAvailableThirdParties(ThirdPartySearchCriteria searchCriteria);
    
    /**
     * Overload of the one-argument form that adds a paIndicator string.
     */
    List<ThirdPartyInfo> findAvailableThirdParties(ThirdPartySearchCriteria searchCriteria, String paIndicator);
    
    int countThirdPartyWithUW(ThirdPartySearchCriteria searchCriteria, Class<? extends ThirdParty> cls, Long userId);
    
    /**
     * start and limit are boxed Integers, so the signature lets callers pass null for either.
     */
    List<ThirdPartyInfo> findAvailableThirdPartiesPaged(ThirdPartySearchCriteria searchCriteria, String paIndicator, Integer start, Integer limit);
}
