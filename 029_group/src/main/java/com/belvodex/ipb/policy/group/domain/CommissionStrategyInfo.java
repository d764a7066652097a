/*
 * Persists a commission strategy as a JPA entity whose subclasses share one table and are told
 * apart by a discriminator column. Each strategy owns an ordered list of commission rate entries
 * that are saved, loaded and deleted together with it.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.IndexColumn;

@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn
@CanInvoke
@CanExtend
public class CommissionStrategyInfo extends BaseEntity implements Observable {

	private static final long serialVersionUID = 2340780010970210703L;
	/**
	 * Names the foreign-key column on the rate entries' table that points back to the owning
	 * strategy.
	 */
	public static final String FK_NAME = "commissionStrategy_id";
	@Column(length = 20)
	private String commissionRateInfoType;

	/**
	 * All operations cascade to the entries, the list loads with the strategy, entries dropped
	 * from it are deleted, and the seqIdx column keeps their order.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = CommissionStrategyInfo.FK_NAME)
	@ForeignKey(name = "FK_CommissionStr_CommRateInfo")
	@IndexColumn(name = "seqIdx")
	private List<CommissionRateInfo> commissionRateInfos = new ArrayList<>();

	public String getCommissionRateInfoType() {
		return commissionRateInfoType;
	}

	public void setCommissionRateInfoType(String commissionRateInfoType) {
		this.commissionRateInfoType = commissionRateInfoType;
	}

	/**
	 * Returns the live list, so adding or removing entries here changes what is persisted.
	 */
	public List<CommissionRateInfo> getCommissionRateInfos() {
		return commissionRateInfos;
	}

	public void setCommissionRateInfos(List<CommissionRateInfo> commissionRateInfos) {
		this.commissionRateInfos = commissionRateInfos;
	}

}
