/*
 * Serializable holder that groups a list of limit infos under a holder code, with an optional
 * label set separately.
 */
package com.belvodex.ipb.policy.domain.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.core.dto.LimitInfo;

import java.io.Serializable;
import java.util.List;

@CanInvoke
public class LimitInfoHolderDto implements Serializable {
	private String limitInfoHolderCd;

	private String limitInfoHolderLabel;

	/**
	 * Java serialization of this holder needs the list and its LimitInfo elements to be
	 * serializable at runtime.
	 */
	private List<LimitInfo> limitInfos;

	/**
	 * Stores the list reference as given, with no copy. The label stays null until
	 * setLimitInfoHolderLabel is called.
	 */
	public LimitInfoHolderDto(String limitInfoHolderCd,
			List<LimitInfo> limitInfos) {
		this.limitInfoHolderCd = limitInfoHolderCd;
		this.limitInfos = limitInfos;
	}

	public List<LimitInfo> getLimitInfos() {
		return limitInfos;
	}

	public void setLimitInfos(List<LimitInfo> limitInfos) {
		this.limitInfos = limitInfos;
	}

	public String getLimitInfoHolderCd() {
		return limitInfoHolderCd;
	}

	public void setLimitInfoHolderCd(String limitInfoHolderCd) {
		this.limitInfoHolderCd = limitInfoHolderCd;
	}

	public String getLimitInfoHolderLabel() {
		return limitInfoHolderLabel;
	}

	public void setLimitInfoHolderLabel(String limitInfoHolderLabel) {
		this.limitInfoHolderLabel = limitInfoHolderLabel;
	}

}
