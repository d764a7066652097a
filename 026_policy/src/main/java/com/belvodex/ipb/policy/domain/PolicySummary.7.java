package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.HierarchyRoot;
import com.belvodex.ipb.aspects.IChangeHolder;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.AccessTrackInfoAware;
import com.belvodex.ipb.base.datatypes.BrandAware;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.datatypes.EntityRefAware;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.base.product.ProductCodeAware;
import com.belvodex.ipb.base.versioning.VersionableObject;
import com.belvodex.ipb.components.domain.MultiCurrencyEntity;
import com.belvodex.ipb.policy.core.premiums.domain.RootPremiumHolder;
import java.util.Date;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;
import org.hibernate.annotations.Index;
import org.hibernate.annotations.Type;
import org.springframework.util.Assert;

@Entity
@Table(uniqueConstraints = { @UniqueConstraint(columnNames = { "policyNumber", "effective", "revisionNo", "pendingRevisionNo" }) })
@HierarchyRoot
@Filters({ @Filter(name = "bobFilter", condition = "producerCd in (select a.CODE from BOB_HIERARCHY a where (a.PARENT_CODE in (:producerCds) or a.CODE in (:producerCds) ))"),
		@Filter(name = "brandFilter") })
@DiscriminatorColumn
@CanExtend
@CanInvoke
public class PolicySummary extends UniqueBaseEntity implements Identifiable, VersionableObject, ProductCodeAware, MultiCurrencyEntity, RootPremiumHolder, AccessTrackInfoAware,
		BrandAware, PremiumOverrideHolder, EntityRefAware, Observable, IChangeHolder {

	@Column(length = 20)
	private String subProducerCd;

	@Embedded
	@Column(nullable = false)
	private Term contractTerm;

	@Index(name = "IDX_PolSum_txEffDate")
	@Temporal(TemporalType.TIMESTAMP)
	private Date transactionEffectiveDate;

	private Boolean rateEffectiveDateOverridenInd;

	@Column(length = 20)
	private String territoryCd;

	@Column(length = 50)
	private String policyTitle;

	@Enumerated(EnumType.STRING)
	@Column(length = 20)
	private PolicyStatus policyStatusCd;

	@Enumerated(EnumType.STRING)
	@Column(length = 20)
	private PolicyStatus timedPolicyStatusCd;

	@Enumerated(EnumType.STRING)
	@Column(length = 20)
	private PolicyStatus prevStatusCd;

	// The whole history is stored in a single 1024-character column.
	@Column(length = 1024)
	@Type(type = "com.belvodex.ipb.policy.mapping.StatusHistoryType")
	private StatusHistory statusHistory;

	private int revisionNo;
	
	// The payment option is saved and deleted together with this summary.
	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn
	@Cascade({ org.hibernate.annotations.CascadeType.ALL })
	protected PaymentOption paymentOption;

	private static int[] $SWITCH_TABLE$com$exigen$ipb$policy$domain$PolicyStatus;
	
	public void setSubProducerCd(String subProducerCd) {
		this.subProducerCd = subProducerCd;
	}

	public void setTerritoryCd(String territoryCd) {
		this.territoryCd = territoryCd;
	}

	public void setTransactionEffectiveDate(Date transactionEffectiveDate) {
		this.transactionEffectiveDate = transactionEffectiveDate;
	}

	public void setRevisionNo(int revisionNo) {
		this.revisionNo = revisionNo;
	}

	// Rejects time-based statuses with IllegalArgumentException; those go only into
	// timedPolicyStatusCd. A null argument fails here as well.
	public void setPolicyStatusCd(PolicyStatus policyStatusCd) {
		Assert.isTrue(!policyStatusCd.isTimeBased(), "policyStatusCd cannot be set to time based status. Use timedPolicyStatusCd instead");

		// prevStatusCd is set when none was recorded yet or when the status actually changes, so
		// setting the same status again keeps the earlier previous status.
		if (this.prevStatusCd == null || !this.policyStatusCd.equals(policyStatusCd)) {
			setPrevStatusCd(this.policyStatusCd);
		}
		
		// The outgoing status is appended to the history before it is overwritten. The first
		// assignment, coming from null, logs nothing, and a repeated identical status is logged on
		// every call.
		if (this.policyStatusCd != null) {
			if (statusHistory == null) {
				statusHistory = new StatusHistory();
			}
			statusHistory.addStatusToLog(this.policyStatusCd);
		}
		
		this.policyStatusCd = policyStatusCd;
		// The timed status starts as a copy and is refined below only when the term has both
		// effective and expiration dates.
		this.timedPolicyStatusCd = policyStatusCd;

		if (this.contractTerm != null && contractTerm.getEffective() != null && contractTerm.getExpiration() != null) {

			Date now = DateUtils.getCurrentTimestamp();
			// Date-only values let comparisons against the expiration ignore the time of day.
			Date nowDateOnly = DateUtils.truncateDateAndTimeToDateOnly(now);

			Date expirationDateOnly = new Date(0L);
			if (contractTerm.getExpiration() != null) {
				expirationDateOnly = DateUtils.truncateDateAndTimeToDateOnly(contractTerm.getExpiration());
			}

			// status lookup through the ordinal switch map of PolicyStatus
			switch ($SWITCH_TABLE$com$exigen$ipb$policy$domain$PolicyStatus()[policyStatusCd.ordinal()]) {
			case 11:
				defineTimePolicyStatusCd(now, nowDateOnly, expirationDateOnly);
				break;
			case 12:
				// Pending while the transaction effective date is still in the future, in force
				// from then on.
				timedPolicyStatusCd = transactionEffectiveDate.after(now) ? PolicyStatus.inForcePending : PolicyStatus.inForce;
				break;
			default:
				break;
			}
		}
	}

	public void setPolicyTitle(String policyTitle) {
		this.policyTitle = policyTitle;
	}

	public void setRateEffectiveDateOverridenInd(Boolean rateEffectiveDateOverridenInd) {
		this.rateEffectiveDateOverridenInd = rateEffectiveDateOverridenInd;
	}

	public void setPaymentOption(PaymentOption paymentOption) {
		this.paymentOption = paymentOption;
	}

}
