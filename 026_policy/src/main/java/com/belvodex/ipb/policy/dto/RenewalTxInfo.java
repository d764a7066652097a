/*
 * Extends PolicyTxInfo with a renewal type code and a system-generated flag. The flag is false
 * until set.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.RenewalType;

@CanExtend
@CanInvoke
public class RenewalTxInfo extends PolicyTxInfo {
	private static final long serialVersionUID = -8463772708525753851L;
	private String renewalTypeCd;
	private boolean sysGeneratedTxInd;

	public RenewalTxInfo(){}
	
	/**
	 * Copies the base fields through the superclass copy constructor; renewalTypeCd stays null.
	 */
	public RenewalTxInfo(PolicyTxInfo txInfo) {
		super(txInfo);
	}
	
	/**
	 * Stores only the type's code string, not the enum; a null renewalType throws
	 * NullPointerException.
	 */
	public RenewalTxInfo(RenewalType renewalType) {
		this.renewalTypeCd = renewalType.getCode();
	}

	public String getRenewalTypeCd() {
		return renewalTypeCd;
	}

	public void setRenewalTypeCd(String renewalTypeCd) {
		this.renewalTypeCd = renewalTypeCd;
	}

	public boolean isSysGeneratedTxInd() {
		return sysGeneratedTxInd;
	}

	public void setSysGeneratedTxInd(boolean sysGeneratedTxInd) {
		this.sysGeneratedTxInd = sysGeneratedTxInd;
	}

}
