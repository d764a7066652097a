package com.belvodex.ipb.thirdparty.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.thirdparty.domain.ThirdParty;
import com.belvodex.ipb.thirdparty.domain.ThirdPartyAgent;
import com.belvodex.ipb.thirdparty.domain.ThirdPartyRelationship;
import com.belvodex.ipb.thirdparty.dto.ThirdPartyContext;
import com.belvodex.ipb.thirdparty.dto.ThirdPartyInfo;
import com.belvodex.ipb.thirdparty.dto.ThirdPartySearchCriteria;
import com.belvodex.ipb.thirdparty.dto.ThirdPartySearchResult;

import java.util.Collection;
import java.util.List;

/**
 *<p>
 * The ThirdPartyManager contains logic to create, update, delete, find third parties. 
 *</p>
 * 
 */
@CanInvoke
@CanExtend
public interface ThirdPartyManager {
	/**
	 * The method returns found third parties matching the search criteria
	 * 
	 * @param thirdPartySearchCriteria
	 * 			the dto object contains search criterion parameters
	 * @param returnClass
	 * 			types of classes which should be viewed as a result of search
	 * @return the object {@link ThirdPartySearchResult}
	 */
	ThirdPartySearchResult findThirdParty(
			ThirdPartySearchCriteria thirdPartySearchCriteria,
			Class<? extends ThirdParty> returnClass);

	/**
	 * The method returns a page of found third parties matching the search criteria
	 * 
	 * @param thirdPartySearchCriteria
	 * 			the dto object contains search criterion parameters
	 * @param returnClass
	 * 			types of classes which should be viewed as a result of search
	 * @param firstResult
	 * @param maxResults
	 * @return the object {@link ThirdPartySearchResult}
	 */
	ThirdPartySearchResult findThirdPartyPaged(
			ThirdPartySearchCriteria thirdPartySearchCriteria,
			Class<? extends ThirdParty> returnClass, Integer firstResult, Integer maxResults);

	/**
	 * The method returns found third parties matching the search criteria together with
	 * assigned UWCompanies
	 * 
	 * @param thirdPartySearchCriteria
	 *            the dto object contains search criterion parameters
	 * @param returnClass
	 *            types of classes which should be viewed as a result of search
	 * @return the object {@link ThirdPartySearchResult}
	 */
	ThirdPartySearchResult findThirdPartyWithUW(
			ThirdPartySearchCriteria thirdPartySearchCriteria,
			Class<? extends ThirdParty> returnClass);

	/**
     * Saves or updates {@link ThirdParty} third party objects
	 * 
	 * @param thirdPartyContext
	 * 			a transport object containing
	 * 			1. a third party
	 * 			2. third party relationships
	 * @throws ProcessingException 
	 * @see ThirdPartyContext
	 */
	void saveThirdParty(
			ThirdPartyContext<? extends ThirdParty> thirdPartyContext) throws ProcessingException;

	/**
	 * Finds a third party by its code
	 * 
	 * @param parthyCode code of third party
	 * @param returnClass class of the third party to look up
	 * @return the found third party
	 */
	ThirdParty findThirdPartyByCode(String parthyCode, Class<?> returnClass);

	/**
	 * Loads third-party information based on provided code (aka client number)
	 * 
	 * @param thirdPartyCode code of third party
	 * @param domainThirdPartyClass domain class
	 * @param infoThirdPartyClass info class
	 * @param userType
	 * @return the {@link ThirdPartyInfo} object
	 */
	ThirdPartyInfo findThirdPartyInfoByCode(String thirdPartyCode, Class<?> domainThirdPartyClass, Class<?> infoThirdPartyClass, String userType);

	/**
	 * Finds agents related to the third party with the given code
	 * 
	 * @param parthyCode code of third party
	 * @return list of related agents
	 */
	List<ThirdPartyAgent> findRelatedAgentsByCode(String parthyCode);

	/**
	 * returnClass is bounded to ThirdParty subclasses, unlike findThirdPartyByCode, whose Class<?>
	 * lets any class through at compile time.
	 */
	String findThirdPartyNameByCode(String parthyCode, Class<? extends ThirdParty> returnClass);

	/**
	 * Find and loads parent third party information based on provided child party code
	 * 
	 * @param childPartyCode
	 * @return the parent third party
	 */
	ThirdParty findThirdPartyParentByChildParty(String childPartyCode);

	/**
	 * Find relationships of the third party
	 * 
	 * @param party
	 * @return list of relationships
	 */
	List<ThirdPartyRelationship> getThirdPartyrelationships(ThirdParty party);

	/**
	 * The method is removing the third party and its relationship
	 * 
	 * @param thirdPartyContext
	 * 			ThirdPartyContext transport object which contains third party and its relationships
	 * @see ThirdPartyContext
	 */
	void deleteThirdParty(
			ThirdPartyContext<? extends ThirdParty> thirdPartyContext);

	/**
	 * Takes any Collection of ids, so a Set works as well as a List. expiryThirdPartiesByIds, by
	 * contrast, accepts only a List.
	 */
	List<ThirdPartyRelationship> getThirdPartyRelationshipsByIds(
			Collection<Long> ids);
	
	/**
	 * Expiry third parties by id.
	 * 
	 * @param ids
	 */
	void expiryThirdPartiesByIds(List<Long> ids);

	/**
	 * Method find and return collection of third party with corresponding codes 
	 * 
	 * @param thirdPartiesCodes
	 * @param searchedClass
	 * @return {@link ThirdPartySearchResult}
	 */
	ThirdPartySearchResult findChunkOfThirdParty(List<String> thirdPartiesCodes, Class<? extends ThirdParty> searchedClass);
	
	/**
	 * Find and loads list of third party agents, all of them can be primary or not based on provided code (aka client number)
	 * 
	 * @param thirdPartyCode code of third party
	 * @return thirdPartiesAgentsInfo list of third party agents 
	 */
	List<ThirdPartyAgent> findThirdPartyAgentsByCode(String thirdPartyCode);
	/**
	 * Find and loads third party agent, which is primary based on provided code (aka client number)
	 * 
	 * @param thirdPartyCode code of third party
	 * @return {@link ThirdPartyAgent} info of retrieved third party agent.
	 * 		   Null if such agent hasn't been found 
	 */
	ThirdPartyAgent findThirdPartyAgentByCode(String thirdPartyCode);

    /**
     * Find and loads third party's country based on provided code (aka client number)
     * 
     * @param partyCode code of third party
     * @param returnClass class of the third party
     * @return {@link String} info of retrieved third party's country.
     * Null if such third party hasn't been found 
     */
    String findThirdPartyCountryByCode(String partyCode, Class<? extends ThirdParty> returnClass);

    /**
     * Find and loads third party's default phone based on provided code (aka client number)
     * 
     * @param parthyCode code of third party
     * @param returnClass class of the third party
     * @return {@link String} info of retrieved third party's default phone.
     * Null if such third party hasn't been found 
     */
    String findThirdPartyDefaultPhoneByCode(String parthyCode, Class<? extends ThirdParty> returnClass);
}
