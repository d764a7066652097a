/*
 * Holds one premium entry: a code and a type code, period, actual and change amounts, and a
 * factor, all null until set. The code, type code and factor fields are public as well as having
 * accessors, so callers can write them directly without the setters. The three amounts are private
 * and reachable only through their accessors.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.math.BigDecimal;

@CanExtend
@CanInvoke
public class PremiumDto  {

	public String premiumCd = null;
	public String premiumTypeCd = null;
	/**
	 * No relation among period, actual and change amounts is enforced here; each amount is stored
	 * exactly as given, including null.
	 */
	private BigDecimal periodAmount = null;
	private BigDecimal actualAmount = null;
	private BigDecimal changeAmount = null;
	public BigDecimal factor = null;

    public String getPremiumCd() {
		return premiumCd;
	}

	public void setPremiumCd(String premiumCd) {
		this.premiumCd = premiumCd;
	}

    public String getPremiumTypeCd() {
		return premiumTypeCd;
	}

	public void setPremiumTypeCd(String premiumTypeCd) {
		this.premiumTypeCd = premiumTypeCd;
	}

    public BigDecimal getPeriodAmount() {
		return periodAmount;
	}

	public void setPeriodAmount(BigDecimal periodAmount) {
		this.periodAmount = periodAmount;
	}

    public BigDecimal getActualAmount() {
		return actualAmount;
	}

	public void setActualAmount(BigDecimal actualAmount) {
		this.actualAmount = actualAmount;
	}

    public BigDecimal getChangeAmount() {
		return changeAmount;
	}

	public void setChangeAmount(BigDecimal changeAmount) {
		this.changeAmount = changeAmount;
	}

    public BigDecimal getFactor() {
		return factor;
	}

	public void setFactor(BigDecimal factor) {
		this.factor = factor;
	}

}
