package com.belvodex.ipb.thirdparty.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.thirdparty.domain.ThirdParty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This object contains third parties after search with some criteria
 */
@CanInvoke
@CanExtend
public class ThirdPartySearchResult implements Serializable {

	private static final long serialVersionUID = -2366852493278536838L;
	/** A number of search results */
	private int searchResultCount;
	/**
	 * @param thirdPartiesInfo
	 */
	public ThirdPartySearchResult(List<? extends ThirdPartyInfo> thirdPartiesInfo) {
		// A null list throws NullPointerException here. The count is taken once and does not
		// follow later changes to the list or setThirdPartiesInfo().
		searchResultCount = thirdPartiesInfo.size();
		this.thirdPartiesInfo = thirdPartiesInfo;
	}

	/** List of third parties found with search criteria */
	private List<? extends ThirdPartyInfo> thirdPartiesInfo;

	@Deprecated
	private List<ThirdParty> thirdParties;
	/**
	 * Additional message for search result
	 */
	private String message;


	/**
	 * @return searchResultCount a number of search results
	 */
	public int getSearchResultCount() {
		return searchResultCount;
	}

	/**
	 * @param searchResultCount
	 *            the number of search results to set
	 */
	public void setSearchResultCount(int searchResultCount) {
		// Set independently of the list; neither setter keeps the count and the list in step.
		this.searchResultCount = searchResultCount;
	}

	/**
	 * 
	 * @return thirdPartiesInfo a list of third parties found with search
	 *         criteria
	 */
	public List<? extends ThirdPartyInfo> getThirdPartiesInfo() {
		// Replaces null, for example after setThirdPartiesInfo(null), with an empty list, so this
		// getter never returns null.
		if (thirdPartiesInfo == null){
			thirdPartiesInfo = new ArrayList<ThirdPartyInfo>();
		}
		return thirdPartiesInfo;
	}

	/**
	 * @param thirdPartiesInfo
	 *            the list of third parties to set
	 */
	public void setThirdPartiesInfo(List<? extends ThirdPartyInfo> thirdPartiesInfo) {
		this.thirdPartiesInfo = thirdPartiesInfo;
	}

	/**
	 * Separate from thirdPartiesInfo and never filled by the constructor, so it stays null until
	 * set.
	 */
	@Deprecated
	public List<ThirdParty> getThirdParties() {
		return thirdParties;
	}

	@Deprecated
	public void setThirdParties(List<ThirdParty> thirdParties) {
		this.thirdParties = thirdParties;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}
}
